/*
 * Onboarding variant of the sign-up options screen, built on SignupLoginOptionFragment.
 * onCreateView inflates its own layout, binds views and sets up Facebook login on the inherited
 * button. The button gets the requested permissions, a fresh callback manager and this fragment as
 * its callback and host. It then creates a SignupPresenter that observes on the Android main
 * thread, applies the link spans and sets up the toolbar. The skip button reuses the parent's
 * skipToApp.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.fragments.presenter.SignupPresenter;
import com.cydario.nativeapp.R;
import com.facebook.internal.CallbackManagerImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class OnboardingSignupOptionFragment extends SignupLoginOptionFragment {

    public static OnboardingSignupOptionFragment newInstance() {
        return new OnboardingSignupOptionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_new_onboarding_signup_option, container, false);
        ButterKnife.bind(this, contentView);
        // A new callback manager is made for each created view and registered with the button
        // below, so login results reach this fragment's callbacks.
        facebookCallbackManager = new CallbackManagerImpl();
        loginFacebookButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        loginFacebookButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_gender"));
        loginFacebookButton.registerCallback(facebookCallbackManager, this);
        // With the fragment set as host, the Facebook login result is delivered to this fragment
        // instead of only to the activity.
        loginFacebookButton.setFragment(this);

        // Results from the presenter are observed on the main thread, so the callbacks it drives
        // can update views.
        presenter = new SignupPresenter(authManager, this, repository, AndroidSchedulers.mainThread());
        applyLinkSpans(false);
        setupToolbar(true);
        return contentView;
    }

    @OnClick(R.id.skipButton)
    @Override
    public void skipToApp(View v) {
        super.skipToApp(v);
    }
}
