/*
 * Closes the signup screen by setting result code 999 on the fragment's activity and finishing it.
 * The caller that started that activity for a result receives this code.
 */
package app.ui.listeners;

import android.view.View;

import app.home.content.ContentFragment;

import com.cydario.app.fragments.SignupFragment;

public final class SignupCloseListener implements View.OnClickListener {
    public final SignupFragment fragment;

    public SignupCloseListener(SignupFragment signupFragment) {
        this.fragment = signupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentFragment contentFragment = this.fragment;
        contentFragment.activity.setResult(999);
        contentFragment.activity.finish();
    }
}
