/*
 * Runs the email sign-up screen. It inflates the form, attaches listener objects that each receive
 * this fragment, and creates an EmailSignInPresenter with this fragment as its view. A year picker
 * returns the chosen year through onActivityResult with request code 1. Request code 645 either
 * passes an EmailSignInBody to presenter.signIn or navigates up. When the view is destroyed, the
 * fragment dismisses the snackbar and dialog, cancels a live presenter subscription and hides the
 * keyboard. The gender spinner position is kept across state saves, and back press navigates up.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import app.home.content.ContentFragment;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import app.ui.listeners.EmailSignUpClickListener;
import app.ui.listeners.EmailFocusListener;
import app.ui.listeners.EmailFocusGainListener;
import app.ui.listeners.EmailSignUpFocusListener;
import app.ui.listeners.EmailSignUpSpinnerListener;
import app.ui.listeners.EmailSignUpSubmitListener;
import app.onboarding.signin.EmailSignInPresenter;
import app.ui.yearpicker.YearPickerDialogFragment;
import com.cydario.app.widgets.MaterialSpinner;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import app.util.AppHelpers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import androidx.appcompat.app.AlertDialog;

public class EmailSignUpFragment extends ContentFragment implements EmailSignInPresenter.EmailSignInView {
    public static final String TAG = EmailSignUpFragment.class.getSimpleName();

    public AppCompatEditText passwordInput;
    public AppCompatEditText emailInput;
    public AppCompatEditText ageInput;
    public AppCompatButton signUpButton;

    public RelativeLayout loginProgress;
    public EmailSignInPresenter presenter;
    public MaterialSpinner genderSpinner;

    public TextInputLayout passwordLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout ageLayout;

    /**
     * Last year returned by the picker; 0 until one is picked. It is handed to each new picker as
     * "year_selected" so the dialog can open on it.
     */
    public int selectedYear;
    public Toolbar toolbar;
    public YearPickerDialogFragment yearPickerDialog;
    public Snackbar snackbar;
    public AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_email_signup, container, false);
        emailInput = rootView.findViewById(R.id.input_email);
        passwordInput = rootView.findViewById(R.id.input_password);
        ageInput = rootView.findViewById(R.id.input_age);

        signUpButton = rootView.findViewById(R.id.btn_signup);
        genderSpinner = rootView.findViewById(R.id.gender_option);

        emailLayout = rootView.findViewById(R.id.email_input_layout);
        passwordLayout = rootView.findViewById(R.id.password_input_layout);
        loginProgress = rootView.findViewById(R.id.loginProgress);
        ageLayout = rootView.findViewById(R.id.age_input_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar in this layout is always hidden on this screen.
        toolbar.setVisibility(View.GONE);


        signUpButton.setOnClickListener(new EmailSignUpSubmitListener(this));

        // The presenter is built after the views are bound, from the parent class's apiService and
        // downloadService. Its results are observed on the Android main thread, so presenter
        // callbacks can update these views directly.
        presenter = new EmailSignInPresenter(this, apiService, downloadService, AndroidSchedulers.mainThread());

        emailInput.setOnFocusChangeListener(new EmailFocusListener(this));

        final String[] genderOptions = activity.getResources().getStringArray(R.array.gender_options);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.spinner_gender_options, genderOptions);
        // The closed spinner uses the app's spinner_gender_options layout, while the open dropdown
        // uses the platform's simple item layout.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(dataAdapter);
        genderSpinner.setOnItemSelectedListener(new EmailSignUpSpinnerListener(this));
        ageInput.setOnFocusChangeListener(new EmailFocusGainListener(this));
        ageInput.setOnClickListener(new EmailSignUpClickListener(this));

        passwordInput.setOnFocusChangeListener(new EmailSignUpFocusListener(this));

        return rootView;
    }

    /**
     * Each call builds a fresh dialog and overwrites the previous reference. setCancelable(false)
     * stops back presses and outside touches from closing it, so it closes only through its own
     * result path.
     */
    public final void showYearPicker() {
        yearPickerDialog = new YearPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt("year_selected", selectedYear);
        yearPickerDialog.setArguments(args);
        yearPickerDialog.setCancelable(false);
        // The picked year comes back through onActivityResult with request code 1
        yearPickerDialog.setTargetFragment(this, 1);
        yearPickerDialog.show(getParentFragmentManager(), TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 645 result with RESULT_OK forwards the parcelled body to the presenter. Any other
        // result code leaves the screen by navigating up.
        if (requestCode == 645) {
            if (resultCode == Activity.RESULT_OK) {
                EmailSignInBody requestBody = data.getParcelableExtra("nextAction");
                presenter.signIn(requestBody);
            } else {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("year_key")) {
                selectedYear = data.getIntExtra("year_key", 0);
                ageInput.setText(String.valueOf(selectedYear));
                ageInput.setSelection(ageInput.getText().length());
                ageInput.setCursorVisible(false);
                // A year has just been chosen, so any earlier age error is cleared.
                ageLayout.setError(null);
            }
        }
        // This runs for every request code, so the age field never keeps focus after a result.
        ageInput.clearFocus();
        // The dialog is dismissed only while it is visible and the activity is not finishing. The
        // reference is then dropped so the next showYearPicker starts fresh.
        if (yearPickerDialog != null && yearPickerDialog.isVisible() && getActivity() != null && !getActivity().isFinishing()) {
            yearPickerDialog.dismiss();
            yearPickerDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        AppHelpers.dismissSnackbar(snackbar);

        // Cancel a running sign-up request and hide its progress indicator
        Disposable disposable = presenter.subscription;
        // A request is cancelled only if it is still live, and only then is its spinner hidden,
        // because the view is going away.
        if (disposable != null && !disposable.isDisposed()) {
            presenter.subscription.dispose();
            ((EmailSignUpFragment) presenter.view).loginProgress.setVisibility(View.GONE);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // Hides the soft keyboard from whichever view in the activity currently holds focus.
        // Nothing happens if no view has focus.
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The spinner position goes into the bundle under GENDER_BUNDLE_KEY and is read back in
        // onViewStateRestored.
        savedInstanceState.putInt("GENDER_BUNDLE_KEY", genderSpinner.getSelectedItemPosition());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation. If the key is absent, getInt returns 0 and the
        // first option is selected.
        if (savedInstanceState != null && genderSpinner != null) {
            genderSpinner.setSelection(savedInstanceState.getInt("GENDER_BUNDLE_KEY"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };

        // The callback is registered with this fragment as its lifecycle owner. It therefore
        // handles back only while the fragment is started and is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
