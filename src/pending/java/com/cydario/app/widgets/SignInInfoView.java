/*
 * Prompt view with a close button and a sign-in button, wired through its view binding. Both
 * actions remove every child of the parent view, this one included; sign-in also notifies the
 * session manager and opens the login screen.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.cydario.app.LoginActivity;
import com.cydario.app.session.SessionManager;
import com.cydario.nativeapp.R;

public class SignInInfoView extends RelativeLayout {

    private SessionManager sessionManager;

    protected SignInInfoView() {
        super(null);
    }

    public SignInInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @OnClick(R.id.closeButton)
    public void closeButton() {
        ((ViewGroup) this.getParent()).removeAllViews();
    }

    @OnClick(R.id.signInButton)
    public void signInButton() {
        sessionManager.onSignInRequested();
        ((ViewGroup) this.getParent()).removeAllViews();
        // Context is read after removal from the parent; getContext keeps returning the context
        // given at construction.
        Intent intent = LoginActivity.createIntent(getContext(), true, false);
        getContext().startActivity(intent);
    }
}
