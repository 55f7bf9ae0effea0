package com.cydario.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;
import app.ui.listeners.OnboardingWelcomeFragment;

/**
 * First-run onboarding, started by CydarioActivity for a result (request 3003): the welcome
 * screen, then the category picker and the suggested shows, each replacing the last in the
 * container. The screens finish it, with RESULT_OK when shows were followed and 999 when skipped.
 */
public class OnboardingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // After recreation the restored fragments are used.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new OnboardingWelcomeFragment());
            transaction.commit();
        }
    }
}
