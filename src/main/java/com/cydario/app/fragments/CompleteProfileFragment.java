/*
 * Collects a birth year, and a gender on the Google path, to finish a social sign-in that began
 * before this screen opened. onAttach keeps the host as a SourceProvider, and onCreate builds the
 * dependency component and registers a back handler. onCreateView binds the views, reads the
 * Google or Facebook result from the arguments and hands both, with the gender list, to a
 * SignInViewModel held in this fragment's ViewModelStore. The sign-up button and onActivityResult
 * both feed that view model, whose signInState and signInLiveState drive the observers. The
 * spinner position is kept across recreation through the saved-state bundle.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.navigation.Navigation;
import app.util.AppHelpers;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;

import kotlin.jvm.internal.Intrinsics;

import app.player.api.Settings;
import app.service.ServiceLocator;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.ui.listeners.YearPickerClickListener;
import app.ui.listeners.CompleteProfileSpinnerListener;
import app.ui.listeners.CompleteProfileTextWatcher;
import app.ui.listeners.CompleteProfileValidationObserver;
import app.ui.listeners.CompleteProfileStateObserver;
import app.onboarding.contract.SourceProvider;
import app.deeplink.IdleState3;
import app.deeplink.SignInViewModel;
import app.deeplink.ValidationStatus;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.ui.yearpicker.YearPickerDialogFragment;

import java.util.Objects;
import androidx.lifecycle.ViewModel;

public final class CompleteProfileFragment extends ContentFragment {

    public static final int defaultValue = 0;

    public AppCompatEditText inputAge;
    public Toolbar toolbar;
    public MaterialSpinner genderOption;
    public TextInputLayout ageInputLayout;
    public MapViewModelFactory viewModelFactory;
    public YearPickerDialogFragment dialogFragment;
    /**
     * Year from the last picker result that carried a year_key extra; it stays 0 until one
     * arrives.
     */
    public int year;
    public SignInViewModel viewModel;
    public SignInViewModel.GoogleSignInResultData googleSignInData;
    /**
     * Non-null only on the Facebook path. It hides the gender spinner, makes back, Up and a
     * canceled 645 result log out of Facebook, and makes 645 results be read as
     * FacebookSignInBody.
     */
    public SignInViewModel.FacebookSignInResultData facebookSignInData;
    public SourceProvider googleSignInClientOwner;
    public FrameLayout loginProgress;
    public Snackbar snackbar;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when called before
     * onCreateView has bound the spinner.
     */
    public final MaterialSpinner getGenderOption() {
        MaterialSpinner materialSpinner = this.genderOption;
        if (materialSpinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genderOption");
            throw null;
        }
        return materialSpinner;
    }

    /**
     * Handles request code 1 from the year picker and 645 from the continued sign-in. Any result
     * with another code or status only reaches the shared cleanup at the end, which clears the age
     * field's focus and may close the picker dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1) {
                // 645: result of the sign-in flow that continues with a pending body
                if (requestCode == 645) {
                    // The provider is chosen by which argument arrived, not by the extra's type.
                    // The same nextAction key is read as the matching body, and null data or a
                    // missing extra sends nothing.
                    if (this.facebookSignInData != null) {
                        FacebookSignInBody facebookSignInBody;
                        if (data != null) {
                            facebookSignInBody = (FacebookSignInBody) data.getParcelableExtra("nextAction");
                        } else {
                            facebookSignInBody = null;
                        }
                        if (facebookSignInBody != null) {
                            SignInViewModel viewModel = this.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(facebookSignInBody, "body");
                            viewModel.signInWithFacebook(facebookSignInBody);
                        }
                    } else {
                        GoogleSignInBody googleSignInBody;
                        if (data != null) {
                            googleSignInBody = (GoogleSignInBody) data.getParcelableExtra("nextAction");
                        } else {
                            googleSignInBody = null;
                        }
                        if (googleSignInBody != null) {
                            SignInViewModel viewModel2 = this.viewModel;
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(googleSignInBody, "body");
                            viewModel2.signInWithGoogle(googleSignInBody);
                        }
                    }
                }
            } else if (data != null && data.hasExtra("year_key")) {
                // 1: result of the year picker
                int pickedYear = this.year = data.getIntExtra("year_key", 0);
                EditText editText = this.inputAge;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputAge");
                    throw null;
                }
                // setText fires the CompleteProfileTextWatcher attached in onCreateView. The field
                // is filled from the picker rather than typed, so the cursor is then moved to the
                // end and hidden.
                editText.setText(String.valueOf(pickedYear));
                AppCompatEditText inputAge = this.inputAge;
                if (inputAge == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputAge");
                    throw null;
                }
                Editable text = inputAge.getText();
                Intrinsics.checkNotNull(text);
                // For a picked year of 1990 the text is "1990", so the selection goes to index 4,
                // after the last digit.
                inputAge.setSelection(text.length());
                EditText inputAge2 = this.inputAge;
                if (inputAge2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputAge");
                    throw null;
                }
                inputAge2.setCursorVisible(false);
                TextInputLayout ageInputLayout = this.ageInputLayout;
                if (ageInputLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ageInputLayout");
                    throw null;
                }
                // A fresh year from the picker clears any age error shown from an earlier value.
                ageInputLayout.setError(null);
                SignInViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The sign-up button later reads viewModel.birthYear and isOldEnough when it
                // builds the sign-in bodies.
                viewModel3.setBirthYear(this.year);
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 645) {
            // A canceled continuation leaves the screen. On the Facebook path the Facebook session
            // is logged out first, matching the back handler.
            if (this.facebookSignInData != null) {
                LoginManager.getInstance().logOut();
            }
            // Uses the activity field that onCreate replaced with the component's BaseActivity.
            Navigation.findNavController(this.activity, R.id.root_nav_host_fragment).navigateUp();
        }
        // Runs after every result, handled or not, so the age field never keeps focus after
        // returning from another screen.
        EditText inputAge3 = this.inputAge;
        if (inputAge3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputAge");
            throw null;
        }
        inputAge3.clearFocus();
        Fragment dialogFragment = this.dialogFragment;
        if (dialogFragment != null) {
            Intrinsics.checkNotNull(dialogFragment);
            // The dialog is dismissed and the reference dropped only when it is visible, the
            // fragment is attached and the activity is not finishing. Otherwise the reference is
            // kept.
            if (dialogFragment.isVisible() && this.getActivity() != null) {
                Activity requireActivity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                if (!requireActivity.isFinishing()) {
                    DialogFragment dialogFragment2 = this.dialogFragment;
                    Intrinsics.checkNotNull(dialogFragment2);
                    dialogFragment2.dismiss();
                    this.dialogFragment = null;
                }
            }
        }
    }

    /**
     * The host context must implement SourceProvider, or attaching fails with a
     * ClassCastException. onCreateView relies on the owner set here and checks that it is not
     * null.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        SourceProvider owner;
        try {
            owner = (SourceProvider) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context + " must implement GoogleSignInClientOwner");
        }
        this.googleSignInClientOwner = owner;
    }

    /**
     * Builds MainComponentImpl from the activity's ServiceComponent and copies its services into
     * inherited fields before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        ServiceComponent serviceComponent = activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();
        this.settings = component.serviceComponent.getPreferences();
        this.playerManager = component.serviceComponent.getEventTracker();
        this.downloadService = component.serviceComponent.getChannelFollowManager();
        this.analytics = component.serviceComponent.getConfigStore();
        this.apiService = component.serviceComponent.getNetworkService();
        component.serviceComponent.getScheduler();
        BaseActivity componentActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
        // The activity field is replaced by the component's BaseActivity. Navigation and resource
        // lookups in this class use this value from here on.
        this.activity = componentActivity;
        this.downloadManager = component.serviceComponent.getFileStore();
        this.userStore = component.serviceComponent.getCacheStore();
        this.playbackState = component.serviceComponent.getPlayerConfig();
        this.viewModelFactory = component.getViewModelFactory();
        // Enabled from creation. Because it is registered with this fragment as lifecycle owner,
        // it only handles back presses while the fragment is started and is removed when the
        // fragment is destroyed.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (CompleteProfileFragment.this.facebookSignInData != null) {
                    LoginManager.getInstance().logOut();
                }
                Navigation.findNavController(CompleteProfileFragment.this.activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        final ComponentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        requireActivity.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Views are bound first because the arguments step may hide the spinner. The view model is
     * fully configured before listeners and observers can call into it.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.fragment_complete_profile, viewGroup, false);
        final View viewById = inflate.findViewById(R.id.gender_option);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.gender_option)");
        this.genderOption = (MaterialSpinner) viewById;
        final View viewById2 = inflate.findViewById(R.id.age_input_layout);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.age_input_layout)");
        this.ageInputLayout = (TextInputLayout) viewById2;
        final View viewById3 = inflate.findViewById(R.id.input_age);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.input_age)");
        this.inputAge = (AppCompatEditText) viewById3;
        final View viewById4 = inflate.findViewById(R.id.loginProgress);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.loginProgress)");
        this.loginProgress = (FrameLayout) viewById4;
        final View viewById5 = inflate.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(viewById5, "view.findViewById(R.id.toolbar)");
        (this.toolbar = (Toolbar) viewById5).setVisibility(View.GONE);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.googleSignInData = (SignInViewModel.GoogleSignInResultData) arguments.getParcelable("GOOGLE_SIGN_IN_DATA");
            this.facebookSignInData = (SignInViewModel.FacebookSignInResultData) arguments.getParcelable("FACEBOOK_SIGN_IN_DATA");
            // FacebookSignInBody carries no gender, so the spinner is hidden when Facebook data is
            // present.
            if (this.facebookSignInData != null) {
                final Spinner genderOption = this.genderOption;
                if (genderOption == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("genderOption");
                    throw null;
                }
                genderOption.setVisibility(View.GONE);
            }
        }
        // Offline, only IdleState3 is posted to signInState. Online, the Facebook path is checked
        // first, then the Google path.
        inflate.findViewById(R.id.btn_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SignInViewModel viewModel = CompleteProfileFragment.this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                SignInViewModel.FacebookSignInResultData facebookResult = viewModel.facebookResult;
                SignInViewModel.GoogleSignInResultData googleResult = viewModel.googleResult;
                Settings core = ServiceLocator.getSettings();
                Intrinsics.checkNotNullExpressionValue(core, "Services.getCore()");
                if (!core.isOnline()) {
                    viewModel.signInState.setValue(IdleState3.instance);
                } else if (facebookResult != null && viewModel.isOldEnough()) {
                    String token = facebookResult.accessToken;
                    String email = facebookResult.providerId;
                    Integer birthYear = viewModel.birthYear;
                    viewModel.signInWithFacebook(new FacebookSignInBody(token, email, birthYear));
                } else if (googleResult != null) {
                    boolean ageValid = viewModel.isOldEnough();
                    boolean genderSelected;
                    // Position 0 is the spinner's first entry, so only a later entry counts as a
                    // chosen gender.
                    if (viewModel.genderPosition > 0) {
                        genderSelected = true;
                    } else {
                        genderSelected = false;
                    }
                    MutableLiveData<ValidationStatus> liveState = viewModel.signInLiveState;
                    ValidationStatus current = liveState.getValue();
                    // Only the gender flag is recomputed here. validAge is copied from the current
                    // status, or true when there is none. With no status and position 0, the
                    // posted value is (true, false).
                    boolean previousAgeValid = current != null ? current.validAge : true;
                    liveState.setValue(new ValidationStatus(previousAgeValid, genderSelected));
                    // A body is sent only when both checks pass, even though the validation status
                    // posted above reuses the old age flag.
                    if (ageValid && genderSelected) {
                        String token = googleResult.idToken;
                        // The spinner's first entry is not a gender, so positions are shifted by one
                        int index = viewModel.genderPosition - 1;
                        String gender;
                        resolveGender: {
                            // Example: position 3 gives index 2 and genders[2]. Position 1 gives
                            // index 0, and any index past the array's end also gives genders[0].
                            if (index > 0) {
                                String[] genders = viewModel.genders;
                                if (genders == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("genders");
                                    throw null;
                                }
                                if (index < genders.length) {
                                    gender = genders[index];
                                    break resolveGender;
                                }
                            }
                            String[] genders = viewModel.genders;
                            if (genders == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("genders");
                                throw null;
                            }
                            gender = genders[0];
                        }
                        Integer birthYear = viewModel.birthYear;
                        String email = googleResult.id;
                        viewModel.signInWithGoogle(new GoogleSignInBody(token, gender, birthYear, email));
                    }
                }
            }
        });
        // Set in onCreate, so this method must run after onCreate.
        final ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // Looks the view model up in the store and creates it through the factory when missing
        final ViewModelStore viewModelStore = this.getViewModelStore();
        final String canonicalName = SignInViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SignInViewModel> viewModelClass = SignInViewModel.class;
        // The key matches ViewModelProvider's default key. In this fragment's store, the same
        // SignInViewModel and its entered values survive a configuration change.
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, viewModelClass);
        // A stored model of the right type is reused; with a saved-state factory it is first passed to
        // SavedStateHandleController.attachHandleIfNeeded with the factory's registry and lifecycle.
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026ileViewModel::class.java)");
        final SignInViewModel viewModel = (SignInViewModel) model;
        this.viewModel = viewModel;
        final SignInViewModel.GoogleSignInResultData googleSignInData = this.googleSignInData;
        final SignInViewModel.FacebookSignInResultData facebookSignInData = this.facebookSignInData;
        final SourceProvider googleSignInClientOwner = this.googleSignInClientOwner;
        // Set by onAttach, which always runs before onCreateView.
        Intrinsics.checkNotNull(googleSignInClientOwner);
        final AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        final String[] stringArray = activity.getResources().getStringArray(R.array.gender_options);
        Intrinsics.checkNotNullExpressionValue(stringArray, "activity.resources.getSt\u2026y(R.array.gender_options)");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(googleSignInClientOwner, "googleSignInClientOwner");
        Intrinsics.checkNotNullParameter(stringArray, "genders");
        // Reassigned on every view creation, so a view model kept from a previous view gets the
        // current arguments and owner.
        viewModel.googleResult = googleSignInData;
        viewModel.facebookResult = facebookSignInData;
        viewModel.googleSignInClientOwner = googleSignInClientOwner;
        viewModel.genders = stringArray;
        final EditText inputAge = this.inputAge;
        if (inputAge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputAge");
            throw null;
        }
        inputAge.setOnClickListener(new YearPickerClickListener(this));
        final EditText inputAge2 = this.inputAge;
        if (inputAge2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputAge");
            throw null;
        }
        inputAge2.addTextChangedListener(new CompleteProfileTextWatcher(this));
        final AppCompatActivity activity2 = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity2, "activity");
        final String[] stringArray2 = activity2.getResources().getStringArray(R.array.gender_options);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "activity.resources.getSt\u2026y(R.array.gender_options)");
        // Built from the same gender_options resource as viewModel.genders, so spinner positions
        // and the array used for the Google body refer to one list.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, R.layout.spinner_gender_options, stringArray2);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final MaterialSpinner genderOption2 = this.genderOption;
        if (genderOption2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genderOption");
            throw null;
        }
        genderOption2.setAdapter(arrayAdapter);
        final MaterialSpinner genderOption3 = this.genderOption;
        if (genderOption3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genderOption");
            throw null;
        }
        genderOption3.setOnItemSelectedListener(new CompleteProfileSpinnerListener(this));
        // Needed so onOptionsItemSelected receives the home item.
        this.setHasOptionsMenu(true);
        final SignInViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are tied to the view lifecycle. They are removed at onDestroyView, so a
        // recreated view gets fresh observers and no duplicates.
        viewModel2.signInState.observe(this.getViewLifecycleOwner(), new CompleteProfileStateObserver<>(this));
        final SignInViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel3.signInLiveState.observe(this.getViewLifecycleOwner(), new CompleteProfileValidationObserver<>(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snackbar is passed to AppHelpers.dismissSnackbar before both inputs drop focus; the fields keep their
        // views after this.
        AppHelpers.dismissSnackbar(this.snackbar);
        final EditText inputAge = this.inputAge;
        if (inputAge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputAge");
            throw null;
        }
        inputAge.clearFocus();
        final Spinner genderOption = this.genderOption;
        if (genderOption == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genderOption");
            throw null;
        }
        genderOption.clearFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // On the Facebook path Up logs out of Facebook before super handles the item; other items
        // go straight to super.
        if (item.getItemId() == android.R.id.home && this.facebookSignInData != null) {
            LoginManager.getInstance().logOut();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        final MaterialSpinner genderOption = this.genderOption;
        if (genderOption == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genderOption");
            throw null;
        }
        // Saves the raw spinner position, including 0 for the first entry.
        bundle.putInt("GENDER_BUNDLE_KEY", genderOption.getSelectedItemPosition());
    }

    @Override
    public void onViewStateRestored(final Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The bundle is null on first creation. When it is present, this runs after onCreateView,
        // so the spinner is already bound and has its adapter.
        if (bundle != null) {
            final MaterialSpinner genderOption = this.genderOption;
            if (genderOption == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genderOption");
                throw null;
            }
            genderOption.setSelection(bundle.getInt("GENDER_BUNDLE_KEY"));
        }
    }
}
