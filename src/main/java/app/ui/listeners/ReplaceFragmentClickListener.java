/*
 * Start-button handler that replaces the activity's container with a new PickCategoryFragment and
 * adds the change to the back stack, so Back returns to the welcome screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cydario.nativeapp.R;
import androidx.fragment.app.FragmentTransaction;

public final class ReplaceFragmentClickListener implements View.OnClickListener {
    public final OnboardingWelcomeFragment fragment;

    public ReplaceFragmentClickListener(OnboardingWelcomeFragment onboardingWelcomeFragment) {
        fragment = onboardingWelcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        OnboardingWelcomeFragment onboardingWelcomeFragment = fragment;
        // getClass serves only as a null check on the fragment.
        onboardingWelcomeFragment.getClass();
        PickCategoryFragment pickCategoryFragment = new PickCategoryFragment();
        FragmentManager fragmentManager = onboardingWelcomeFragment.activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, pickCategoryFragment, null);
        transaction.addToBackStack(null);
        // commit schedules the transaction asynchronously and throws IllegalStateException if the
        // activity state has already been saved.
        transaction.commit();
    }
}
