/*
 * Shows and edits the signed-in user's profile (first name, last name, birth year and gender) and
 * links to the password, e-mail, account-deletion and sign-out actions. setupViews fills the
 * inputs from the stored profile, and those values become the baseline for change detection.
 * updateChangeState takes a new value and its baseline, sets one of four change flags, and enables
 * the save button while any flag is set. saveProfile validates year and gender, then sends the
 * update through the view model's repository on an RxJava chain. hideLoader refreshes the form and
 * shows a success snackbar, and hideLoading shows a failure alert. The year comes from a
 * YearPickerDialogFragment that reports to onActivityResult under request code 777.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import app.util.AppHelpers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.ui.listeners.BaseToolbarFragment;
import app.ui.listeners.GenderSpinnerListener;
import app.ui.listeners.AccountSettingsTextWatcher;
import app.ui.listeners.LastNameWatcher;
import app.ui.listeners.AccountFocusListener;
import app.onboarding.validation.FormValidator;
import app.onboarding.signin.UserProfileViewModel;
import app.onboarding.signin.UpdateProfileConsumer;
import app.velnenex.UserAccountRepository;
import app.velnenex.ProfileUpdater;
import app.ui.yearpicker.YearPickerDialogFragment;
import app.dialogs.DialogUtils;
import app.player.api.Settings;
import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AccountSettingsClickListener;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.ErrorConsumer3;

/**
 * AccountSettings Fragment Page
 */

public final class AccountSettingsFragment extends BaseToolbarFragment {
    /**
     * Gender label as shown in the spinner, taken from the localized gender_options array when
     * setupViews matches the profile's gender.
     */
    public String gender;
    /**
     * First and last name as last loaded from the profile by setupViews; saveProfile reads the
     * inputs instead of these.
     */
    public String firstName;
    public String lastName;
    /**
     * Year last returned by the picker; it stays 0 until one is chosen and is passed back to the
     * picker as its starting year.
     */
    public int selectedYear;
    /**
     * Birth year from the profile as a string; onActivityResult compares a picked year against it
     * to decide whether the year changed.
     */
    public String year;
    public Snackbar snackbar;
    public YearPickerDialogFragment yearPickerFragment;
    /**
     * One flag per FieldType, written by setFieldChanged; any true flag enables save and makes
     * back ask before leaving.
     */
    public boolean firstNameChanged;
    public boolean lastNameChanged;
    public boolean yearChanged;
    public boolean genderChanged;

    public Group signOutGroup;
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText yearInput;
    public MaterialSpinner genderSpinner;
    public NestedScrollView scrollView;
    public TextInputLayout yearLayout;
    public CydarioTextView saveButton;

    /**
     * Selects which change flag setFieldChanged writes.
     */
    public enum FieldType {
        FIRST_NAME, LAST_NAME, YEAR, GENDER
    }

    /**
     * Fragment-manager tag for the year picker, used both to show it and to find one that already
     * exists.
     */
    public static final String TAG = AccountSettingsFragment.class.getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up a custom BackPressedDispatcher to detect changes and show an alert
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With unsaved edits an alert asks first, and its OK button is handled by
                // DialogClickListener variant 2; without edits the screen navigates up at once.
                if (hasUnsavedChanges()) {
                    DialogClickListener discardListener = new DialogClickListener(2, AccountSettingsFragment.this);
                    Resources resources = activity.getResources();
                    new AlertDialog.Builder(activity).setMessage(R.string.discard_changes_alert_message)
                            .setPositiveButton(resources.getString(R.string.alert_ok), discardListener)
                            .setNegativeButton(resources.getString(R.string.cancel), DialogDismissListener.variant9).show();
                } else {
                    Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
                }
            }
        };

        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Listeners are attached after the super call, and each input is null-checked so an input
        // that was not found is skipped.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (firstNameInput != null) {
            firstNameInput.addTextChangedListener(new AccountSettingsTextWatcher(this));
        }
        if (lastNameInput != null) {
            lastNameInput.addTextChangedListener(new LastNameWatcher(this));
        }

        // The spinner shows the localized labels, and GenderSpinnerListener gets the same array so
        // that positions map to the labels shown.
        String[] genderArray = activity.getResources().getStringArray(R.array.gender_options);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_gender_options, genderArray);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        genderSpinner.setOnItemSelectedListener(new GenderSpinnerListener(this, genderArray));

        // The year field gets a focus listener and a tap listener; its text is set from the picker
        // result in onActivityResult.
        if (yearInput != null) {
            yearInput.setOnFocusChangeListener(new AccountFocusListener(this));
        }

        if (yearInput != null) {
            yearInput.setOnClickListener(new app.ui.listeners.AccountSettingsClickListener(this));
        }

        // Needed so onOptionsItemSelected receives the save menu item.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);

        // The layout's own toolbar is hidden and the sign-out group is shown.
        toolbar = view.findViewById(R.id.toolbar);
        signOutGroup = view.findViewById(R.id.sign_out_group);

        toolbar.setVisibility(View.GONE);
        signOutGroup.setVisibility(View.VISIBLE);

        firstNameInput = view.findViewById(R.id.input_firstName);
        lastNameInput = view.findViewById(R.id.input_lastName);
        yearInput = view.findViewById(R.id.input_age);
        yearLayout = view.findViewById(R.id.age_input_layout);
        genderSpinner = view.findViewById(R.id.gender_option);
        scrollView = view.findViewById(R.id.rootView);
        saveButton = view.findViewById(R.id.menuSave);

        // AccountSettingsClickListener codes by the views they are attached to: 0 save button, 1
        // delete account, 2 change password, 3 change email, 4 sign out.
        saveButton.setOnClickListener(new AccountSettingsClickListener(0, this));

        view.findViewById(R.id.delete_account_section).setOnClickListener(new AccountSettingsClickListener(1, this));

        // The password header and section are hidden for any provider type other than EMAIL; the
        // section still gets its click listener below, but a GONE view cannot be tapped.
        if (!userManager.user.getProviders().getProviderType().toString().equals("EMAIL")) {
            View header = view.findViewById(R.id.password_header);
            header.setVisibility(View.GONE);
            View changePasswordSection = view.findViewById(R.id.change_password_section);
            changePasswordSection.setVisibility(View.GONE);
        }

        view.findViewById(R.id.change_password_section).setOnClickListener(new AccountSettingsClickListener(2, this));
        view.findViewById(R.id.change_email_section).setOnClickListener(new AccountSettingsClickListener(3, this));
        view.findViewById(R.id.sign_out_section).setOnClickListener(new AccountSettingsClickListener(4, this));

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // The save menu item takes the same path as the save button.
        if (id == R.id.menuSaveItem) {
            saveProfile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {
        saveButton.setText(getString(R.string.save_title).toUpperCase());

        // Skipped entirely when there is no profile, which leaves the inputs as they are.
        IProfile profile = userManager.user.getProfile();
        if (profile != null) {
            firstName = profile.getFirstName();
            lastName = profile.getLastName();
            year = profile.getYear();
            String genderServerString = profile.getGender();

            if (firstNameInput != null) {
                firstNameInput.setText(firstName);
            }
            if (lastNameInput != null) {
                lastNameInput.setText(lastName);
            }
            if (yearInput != null) {
                yearInput.setText(year);
            }
            Resources res = activity.getResources();
            // The server value is matched against the non-localized array. Spinner position 0 is
            // kept when nothing matches, and a match at index i selects position i + 1. For
            // example, a match at index 2 selects position 3 and stores localized entry 2 in
            // gender. The loop does not stop at a match, so with duplicates the last match wins.
            if (!AppHelpers.isNullOrEmpty(genderServerString)) {
                String[] genderOptions = res.getStringArray(R.array.gender_options_not_localized);
                genderSpinner.setSelection(0);
                int length = genderOptions.length;
                for (int i = 0; i < length; i++) {
                    String genderOption = genderOptions[i];
                    if (genderServerString.equals(genderOption)) {
                        gender = res.getStringArray(R.array.gender_options)[i];
                        genderSpinner.setSelection(i + 1);
                    }
                }
            }
        }
    }

    @Override
    public void hideLoader() {
        // On this success path the form is refilled from the profile, which becomes the new
        // baseline, and save is disabled. The flags are cleared after setupViews, so any change
        // state recorded while the inputs are refilled does not survive.
        super.hideLoader();
        setupViews();
        setSaveEnabled(false);
        firstNameChanged = false;
        lastNameChanged = false;
        yearChanged = false;
        genderChanged = false;

        snackbar = Snackbar.make(scrollView, scrollView.getResources().getText(R.string.account_settings_updated), Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Displays an error when saving the profile.
     */
    @Override
    public void hideLoading(int errorCode) {
        // Hides the progress overlay that saveProfile showed, before the alert appears.
        progressLayout.setVisibility(View.GONE);

        DialogUtils.showAlertDialog(activity, R.string.account_settings_updated_failed, false);
    }

    public final boolean hasUnsavedChanges() {
        return firstNameChanged || lastNameChanged || yearChanged || genderChanged;
    }

    /**
     * Sets the flag for whichCase, then recomputes whether save is enabled from all four flags.
     * Empty and null count as equal: both empty means unchanged, a non-empty update is compared
     * with equals, and an empty update against a non-empty value counts as changed. For example,
     * ("1990", "1985") is changed, ("", null) is unchanged and ("", "Ann") is changed.
     */
    public final void updateChangeState(String updatedField, String currentField, FieldType whichCase) {
        boolean valueChanged = TextUtils.isEmpty(updatedField) && TextUtils.isEmpty(currentField) ?
                false : !TextUtils.isEmpty(updatedField) ? !updatedField.equals(currentField) : true;
        if (valueChanged) {
            setFieldChanged(true, whichCase);
        } else {
            setFieldChanged(false, whichCase);
        }
        setSaveEnabled(hasUnsavedChanges());
    }

    /**
     * The button is dimmed and made unclickable rather than disabled; the save menu item is not
     * affected.
     */
    public final void setSaveEnabled(boolean isEnabled) {
        if (isEnabled) {
            saveButton.setTextColor(getResources().getColor(R.color.cydario_settings_active));
            saveButton.setClickable(true);
        } else {
            saveButton.setTextColor(getResources().getColor(R.color.cydario_settings_inactive));
            saveButton.setClickable(false);
        }
    }

    public final void setFieldChanged(boolean isChanged, FieldType whichAccountFieldChanged) {
        switch (whichAccountFieldChanged) {
            case FIRST_NAME:
                firstNameChanged = isChanged;
                break;
            case LAST_NAME:
                lastNameChanged = isChanged;
                break;
            case YEAR:
                yearChanged = isChanged;
                break;
            case GENDER:
                genderChanged = isChanged;
                break;
            default:
                break;
        }
    }

    /**
     * When offline, only a network snackbar is shown; nothing is validated or sent.
     */
    public final void saveProfile() {
        Settings core = ServiceLocator.getSettings();
        if (!((DeviceInfo) core).isOnline()) {
            snackbar = AppHelpers.showNetworkErrorSnackbar(activity, getView());
        } else {
            // The year is validated with yearLayout as the target for its error, and gender is
            // validated with no layout.
            FormValidator validatorRegFields = new FormValidator(String.valueOf(yearInput != null ? yearInput.getText() : null),
                    getString(R.string.invalid_year_of_birth),
                    genderSpinner);

            boolean isValid = validatorRegFields.validate(FormValidator.FieldType.AGE, yearLayout);

            validatorRegFields = new FormValidator(String.valueOf(yearInput != null ? yearInput.getText() : null),
                    getString(R.string.invalid_gender),
                    genderSpinner);

            // The gender check is placed before && so it runs even when the year check has already
            // failed, and both errors can show at once.
            isValid = validatorRegFields.validate(FormValidator.FieldType.GENDER, null) && isValid;

            if (isValid) {
                // The overlay stays up until a result handler hides it; hideLoading does so on
                // failure.
                progressLayout.setVisibility(View.VISIBLE);
                UserProfileViewModel vm = viewModel;
                String firstName = String.valueOf(firstNameInput != null ? firstNameInput.getText() : null);
                String lastName = String.valueOf(lastNameInput != null ? lastNameInput.getText() : null);
                String year = String.valueOf(yearInput != null ? yearInput.getText() : null);
                // Spinner positions are one ahead of the non-localized array, matching the i + 1
                // mapping in setupViews.
                int genderIndex = genderSpinner.getSelectedItemPosition() - 1;
                String[] genderArray = activity.getResources().getStringArray(R.array.gender_options_not_localized);
                // Index 0 and any index outside the array both fall back to genderArray[0]. For
                // example, position 0 or 1 gives -1 or 0, which become genderArray[0].
                String gender = (genderIndex > 0 && genderIndex < genderArray.length) ? genderArray[genderIndex] : genderArray[0];
                CompositeDisposable disposables = vm.disposables;
                UserAccountRepository userRepository = vm.userRepository;
                // The token is fetched on the io scheduler, ProfileUpdater sends the new values,
                // and results come back on the repository's main-thread scheduler.
                Observable updateProfile = userRepository.getUserJwt().subscribeOn(Schedulers.io()).flatMap(new ProfileUpdater<>(userRepository, firstName, lastName, year, gender)).observeOn(userRepository.mainThread);
                // The subscription is added to the view model's CompositeDisposable, so the view
                // model owns it rather than this fragment. Success goes to UpdateProfileConsumer
                // and errors go to ErrorConsumer3 variant 3.
                disposables.add(updateProfile.subscribe(new UpdateProfileConsumer<>(vm, firstName, lastName, year, gender), new ErrorConsumer3<>(3, vm), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                hideKeyboard();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getView() != null) {
            outState.putString("KEY_FIRST_NAME", String.valueOf(firstNameInput != null ? firstNameInput.getText() : null));
            outState.putString("KEY_LAST_NAME", String.valueOf(lastNameInput != null ? lastNameInput.getText() : null));
            outState.putString("KEY_YEAR", String.valueOf(yearInput != null ? yearInput.getText() : null));
            outState.putInt("KEY_GENDER", genderSpinner.getSelectedItemPosition());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // All four keys must be present; otherwise setupViews fills the form fresh from the
        // profile.
        if (savedInstanceState != null &&
                savedInstanceState.keySet().contains("KEY_FIRST_NAME") &&
                savedInstanceState.keySet().contains("KEY_LAST_NAME") &&
                savedInstanceState.keySet().contains("KEY_YEAR") &&
                savedInstanceState.keySet().contains("KEY_GENDER")) {
            if (firstNameInput != null) {
                firstNameInput.setText(savedInstanceState.getString("KEY_FIRST_NAME"));
            }
            if (lastNameInput != null) {
                lastNameInput.setText(savedInstanceState.getString("KEY_LAST_NAME"));
            }
            if (yearInput != null) {
                yearInput.setText(savedInstanceState.getString("KEY_YEAR"));
            }
            genderSpinner.setSelection(savedInstanceState.getInt("KEY_GENDER"));
        } else {
            setupViews();
        }
    }

    /**
     * Handles the year chosen in the year picker.
     *
     * @param requestCode The code identifying the year picker request.
     * @param resultCode  The code telling whether a selection was made.
     * @param intent      The intent carrying the selected year.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Request code 777 matches the target request code set in showYearPicker.
        boolean didFinish = Activity.RESULT_OK == resultCode;

        if (requestCode == 777 && didFinish) {
            boolean hasYearExtra = false;
            if (intent != null) {
                hasYearExtra = intent.hasExtra("year_key");
            }

            // The picked year is compared with the profile baseline before the text is set. For
            // example, picking 1990 against a stored "1985" sets yearChanged and enables save,
            // while picking 1985 clears the flag.
            if (hasYearExtra) {
                selectedYear = intent.getIntExtra("year_key", 0);
                String selectedyear = String.valueOf(selectedYear);
                updateChangeState(selectedyear, year, FieldType.YEAR);
                if (yearInput != null) {
                    yearInput.setText(selectedyear);
                }
                if (yearInput != null) {
                    // The cursor moves to the end and is hidden, and any year error left from an
                    // earlier save attempt is cleared.
                    yearInput.setSelection(yearInput.getText().length());
                }
                if (yearInput != null) {
                    yearInput.setCursorVisible(false);
                }
                if (yearLayout != null) {
                    yearLayout.setError(null);
                }
            }
        }

        if (yearInput != null) {
            // Focus is cleared whatever the result, including a cancel.
            yearInput.clearFocus();
        }

        // Pick up the year picker held by the fragment manager, if any
        Fragment existingPicker = getParentFragmentManager().findFragmentByTag(TAG);
        // After the fragment is recreated this field starts out null while the manager may still
        // hold the dialog, so the picker is looked up by TAG again.
        if (existingPicker instanceof YearPickerDialogFragment) {
            yearPickerFragment = (YearPickerDialogFragment) existingPicker;
        }

        // Dismiss a visible year picker while the activity is finishing
        if (yearPickerFragment != null && yearPickerFragment.isVisible() && getActivity() != null && requireActivity().isFinishing()) {
            yearPickerFragment.dismiss();
            yearPickerFragment = null;
        }
    }

    /**
     * Static, taking the fragment as an argument. It returns early when the fragment manager
     * already holds a picker under TAG, so repeated calls open only one. The picker starts at
     * selectedYear, cannot be cancelled, and reports to this fragment under request code 777.
     */
    public static final void showYearPicker(AccountSettingsFragment accountSettingsFragment) {
        FragmentManager fm = accountSettingsFragment.getParentFragmentManager();

        if (fm.findFragmentByTag(TAG) instanceof YearPickerDialogFragment) {
            return;
        }
        accountSettingsFragment.yearPickerFragment = new YearPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year_selected", accountSettingsFragment.selectedYear);
        Fragment fragment = accountSettingsFragment.yearPickerFragment;
        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        DialogFragment dialogFragment = accountSettingsFragment.yearPickerFragment;
        if (dialogFragment != null) {
            dialogFragment.setCancelable(false);
        }
        Fragment fragment2 = accountSettingsFragment.yearPickerFragment;
        if (fragment2 != null) {
            fragment2.setTargetFragment(accountSettingsFragment, 777);
        }
        DialogFragment dialogFragment2 = accountSettingsFragment.yearPickerFragment;
        if (dialogFragment2 != null) {
            dialogFragment2.show(accountSettingsFragment.getParentFragmentManager(), TAG);
        }
    }

    public @Override
    void onDestroyView() {
        super.onDestroyView();
        // Dismisses any snackbar still showing once the view is gone.
        AppHelpers.dismissSnackbar(snackbar);
    }
}
