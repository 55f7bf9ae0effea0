/*
 * Opens the email sign-up fragment's year picker on any click of the view it is attached to.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.EmailSignUpFragment;

public final class EmailSignUpClickListener implements View.OnClickListener {
    public final EmailSignUpFragment fragment;

    public EmailSignUpClickListener(EmailSignUpFragment emailSignUpFragment) {
        this.fragment = emailSignUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showYearPicker();
    }
}
