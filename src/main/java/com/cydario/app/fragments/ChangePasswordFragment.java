/*
 * Shows a password-reset form with one email field and a reset button, whose click and focus
 * handling go to listener objects that receive this fragment. createContentView inflates the
 * layout and stores the email views, and onCreateView then attaches the focus listener and sets
 * the action bar title. The loading callbacks report the outcome: hideLoading shows a failure
 * alert, and hideLoader shows a success dialog whose OK button is handled by a dialog listener.
 * Back presses navigate up in the root navigation graph.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.navigation.Navigation;
import app.util.AppHelpers;

import app.dialogs.DialogUtils;
import app.ui.listeners.BaseToolbarFragment;
import app.ui.listeners.ChangePasswordClickListener;
import app.ui.listeners.ChangePasswordDialogListener;
import app.ui.listeners.ChangePasswordFocusListener;

public class ChangePasswordFragment extends BaseToolbarFragment {
    public static final int DEFAULT_VALUE;
    public EditText emailField;
    public TextInputLayout emailLayout;
    /**
     * Dismissed in onDestroyView so it does not outlive the fragment's view.
     */
    public Snackbar snackbar;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(ChangePasswordFragment.this.activity, R.id.root_nav_host_fragment).navigateUp();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // emailField is read right after super.onCreateView, so it must already be assigned by
        // createContentView, or this throws a NullPointerException.
        this.emailField.setOnFocusChangeListener(new ChangePasswordFocusListener(this));
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.page_reset_password_title);
        }
        return v;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The layout's own toolbar is hidden; the title is shown on the activity's support action
        // bar instead.
        this.toolbar.setVisibility(View.GONE);
        this.emailField = (EditText) view.findViewById(R.id.inputEmail);
        this.emailLayout = (TextInputLayout) view.findViewById(R.id.input_layout_email);
        view.findViewById(R.id.reset_password_button).setOnClickListener(new ChangePasswordClickListener(this));
        return view;
    }

    @Override
    public void hideLoading(int stringResource) {
        this.progressLayout.setVisibility(View.GONE);
        // The alert always shows the reset-failure string, whatever stringResource is passed.
        DialogUtils.showAlertDialog(this.activity, R.string.reset_password_failed_message, false);
    }

    @Override
    public void hideLoader() {
        super.hideLoader();
        Activity activity = this.activity;
        ChangePasswordDialogListener listener = new ChangePasswordDialogListener(this);
        // Skips the dialog when the activity is gone or finishing, since showing a dialog on a
        // finishing activity can fail with a bad window token.
        if (activity != null && !activity.isFinishing()) {
            String message = activity.getResources().getString(R.string.reset_password_success_message);
            new AlertDialog.Builder(activity).setMessage(message)
                    .setPositiveButton(activity.getResources().getString(R.string.alert_ok), listener)
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppHelpers.dismissSnackbar(this.snackbar);
    }
}
