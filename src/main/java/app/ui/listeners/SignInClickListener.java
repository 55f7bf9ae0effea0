/*
 * Sign-in button handler that starts LoginActivity with extra "type" set to "type_sign_in".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.home.content.BaseActivity;
import com.cydario.app.LoginActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final OnboardingWelcomeFragment fragment;

    public SignInClickListener(OnboardingWelcomeFragment onboardingWelcomeFragment) {
        fragment = onboardingWelcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingWelcomeFragment onboardingWelcomeFragment = fragment;
        BaseActivity baseActivity = onboardingWelcomeFragment.activity;
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        intent.putExtra("type", "type_sign_in");
        // The activity starts it with request code 1000, so the result arrives in the activity's
        // onActivityResult rather than the fragment's.
        onboardingWelcomeFragment.activity.startActivityForResult(intent, 1000);
    }
}
