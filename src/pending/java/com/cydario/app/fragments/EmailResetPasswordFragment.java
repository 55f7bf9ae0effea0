/*
 * Collects an email address and asks a ResetPasswordPresenter to send a password reset. The field
 * is checked against Patterns.EMAIL_ADDRESS when it loses focus and again when the reset button is
 * pressed. A valid address while online shows the progress overlay and starts the request, whose
 * result comes back through onResetSuccess or onResetFailure. The presenter's subscription field
 * is the state shared with onDestroyView, which checks it and acts on it when it is not null.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.utils.ChannelNotice;
import com.cydario.app.utils.SnackbarHelper;
import com.cydario.app.fragments.presenters.ResetPasswordPresenter;
import com.cydario.app.fragments.presenters.ResetPasswordRequest;
import com.cydario.app.fragments.presenters.ResetPasswordSuccessCallback;
import com.cydario.app.fragments.presenters.ResetPasswordErrorCallback;
import com.cydario.base.network.NetworkMonitor;
import com.cydario.nativeapp.R;

import java.util.regex.Matcher;

public class EmailResetPasswordFragment extends BaseFragment implements ResetPasswordPresenter.ResetPasswordPresenterCallback {

    @BindView(R.id.inputEmail)
    EditText inputEmail;

    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.resetPasswordProgress)
    RelativeLayout resetPasswordProgress;

    private Snackbar snackbar;
    private ResetPasswordPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initFragment runs here rather than in onCreate, so it repeats each time the view is
        // recreated.
        initFragment();

        View view = inflater.inflate(R.layout.fragment_email_reset_password, container, false);
        ButterKnife.bind(this, view);

        inputEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validates only when focus is lost. matches() needs the whole text to be an
                // address, not just to contain one, and a valid entry clears an earlier error.
                if (!hasFocus) {
                    EditText editText = (EditText) v;
                    Editable editable = editText.getText();
                    Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(editable);
                    if (!matcher.matches()) {
                        inputLayoutEmail.setError(getString(R.string.invalid_email_address));
                    } else {
                        inputLayoutEmail.setError(null);
                    }
                }
            }
        });

        // A new presenter is made each time the view is created, with this fragment as its
        // callback.
        this.presenter = new ResetPasswordPresenter(this, e.a.b.a_2.a());
        getActivity().setTitle(R.string.page_reset_password_title);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SnackbarHelper.dismiss(snackbar);
        ResetPasswordPresenter presenter = this.presenter;
        // subscription is set only by resetPasswordButton, so it stays null if no request was
        // started.
        if (presenter.subscription != null && !presenter.subscription.b()) {
            presenter.subscription.a_();
        }
    }

    @OnClick(R.id.resetPasswordButton)
    public void resetPasswordButton() {
        // When offline only a snackbar is shown, and it is kept so onDestroyView can dismiss it.
        // Validation and keyboard hiding are skipped.
        if (!NetworkMonitor.getInstance().isConnected()) {
            this.snackbar = SnackbarHelper.showOfflineSnackbar(getActivity(), getView());
            return;
        }
        String email = inputEmail.getText().toString();
        boolean valid = true;
        Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);

        // An invalid address sets the field error and still goes on to hide the keyboard.
        if (!matcher.matches()) {
            inputLayoutEmail.setError(getString(R.string.invalid_email_address));
            valid = false;
        }
        if (valid) {
            // The overlay stays visible until one of the result callbacks hides it.
            resetPasswordProgress.setVisibility(View.VISIBLE);
            ResetPasswordPresenter presenter = this.presenter;
            // Runs the reset request in the background and reports back on the presenter's scheduler
            presenter.subscription = e.c_2.a(new ResetPasswordRequest(presenter, email)).b(e.g.a_2.a())
                    .a(presenter.observeScheduler)
                    .a(new ResetPasswordSuccessCallback(presenter), new ResetPasswordErrorCallback(presenter));
        }
        // The keyboard is hidden whether or not a request started. getActivity can return null
        // once the fragment is detached, hence the check.
        FragmentActivity activity = getActivity();
        if (null != activity) {
            View view = activity.getCurrentFocus();
            if (null != view) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void onResetSuccess() {
        resetPasswordProgress.setVisibility(View.GONE);
        ChannelNotice.showMessageDialog(getActivity(), R.string.reset_password_success_message,
                (dialog, which) -> getActivity().getSupportFragmentManager().popBackStack());
    }

    @Override
    public final void onResetFailure() {
        // On failure the fragment stays on screen, so the user can correct the address and try
        // again.
        resetPasswordProgress.setVisibility(View.GONE);
        ChannelNotice.showMessageDialog(getActivity(), R.string.reset_password_failed_message, false);

    }
}
