/*
 * Lets the user change their e-mail address. It shows the current address from the profile and
 * binds an e-mail input, a password input and an update button, whose
 * ChangeEmailSubmitClickListener handles submission. hideLoader refreshes the shown address and
 * confirms with a snackbar. hideLoading hides the progress overlay and shows an alert chosen by
 * error code. Back always navigates up, with no unsaved-changes check.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.cydario.base.interfaces.user.IProfile;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.Navigation;
import app.util.AppHelpers;

import app.ui.listeners.BaseToolbarFragment;
import app.ui.listeners.ChangeEmailSubmitClickListener;
import app.ui.listeners.ChangeEmailAddressFocusListener;
import app.ui.listeners.ChangeEmailPasswordFocusListener;
import app.dialogs.DialogUtils;

/**
 * Change e-mail page of the account settings.
 */

public class ChangeEmailFragment extends BaseToolbarFragment {

    public static final int DEFAULT_VALUE = 0;

    public Snackbar snackbar;

    public CydarioTextView currentEmailAddress;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public NestedScrollView scrollView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up a custom BackPressedDispatcher that navigates back
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // These inputs are not null-checked, so both ids must have been found in the layout before
        // this runs.
        emailInput.setOnFocusChangeListener(new ChangeEmailAddressFocusListener(this));
        passwordInput.setOnFocusChangeListener(new ChangeEmailPasswordFocusListener(this));

        // The title goes on the activity's action bar because createContentView hides the layout's
        // own toolbar.
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.page_change_email_title);
        }

        return view;
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_email, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        currentEmailAddress = view.findViewById(R.id.current_email_address);
        emailInput = view.findViewById(R.id.inputEmail);
        emailLayout = view.findViewById(R.id.input_layout_email);
        passwordInput = view.findViewById(R.id.inputPassword);
        passwordLayout = view.findViewById(R.id.input_layout_password);
        scrollView = view.findViewById(R.id.rootView);
        View updateEmailButton = view.findViewById(R.id.update_email_button);
        updateEmailButton.setOnClickListener(new ChangeEmailSubmitClickListener(this));

        return view;
    }

    @Override
    public void setupViews() {
        IProfile profile = userManager.user.getProfile();
        if (profile != null) {
            String email = profile.getEmail();
            // Without a profile, the current-address label keeps whatever text it already had.
            currentEmailAddress.setText(email);
        }
    }

    @Override
    public void hideLoader() {
        super.hideLoader();
        // The address is read from the profile again so the label shows the new value after an
        // update.
        IProfile profile = userManager.user.getProfile();

        if (profile != null) {
            String email = profile.getEmail();
            currentEmailAddress.setText(email);
        }
        // Kept in a field so onDestroyView can pass it to AppHelpers.dismissSnackbar.
        snackbar = Snackbar.make(scrollView, R.string.account_settings_email_updated, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Displays an error when saving the email.
     *
     * @param errorCode - the error code of the failed update
     */
    @Override
    public void hideLoading(final int errorCode) {
        progressLayout.setVisibility(View.GONE);
        // 403 gets the unauthorized message; any other code, including 0, gets the generic failure
        // message.
        if (errorCode == 403) {
            DialogUtils.showAlertDialog(activity, R.string.account_settings_update_email_unauthorized_message, false);
        } else {
            DialogUtils.showAlertDialog(activity, R.string.account_update_email_failed_message, false);
        }
    }

    public @Override
    void onDestroyView() {
        super.onDestroyView();
        // Dismisses a confirmation snackbar that is still showing when the view goes away.
        AppHelpers.dismissSnackbar(snackbar);
    }
}
