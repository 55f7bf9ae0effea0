/*
 * Developer settings click handler. It fetches a shared-preferences store from the service
 * locator, writes two flags and confirms on the clicked view with a long snackbar.
 */
package app.ui.listeners;

import android.view.View;

import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;
import com.cydario.app.fragments.DevSettingsFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

/**
 * Resets both onboarding flags so the onboarding and sign-up views show again. Both keys live in
 * the "store_cydario_on_boarding" store.
 */
public final class ClearOnboardingClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        DevSettingsFragment devSettingsFragment = this.fragment;
        // Throws NullPointerException when no fragment was supplied, before either flag is
        // written.
        Objects.requireNonNull(devSettingsFragment);
        // The cast requires that the handle registered under this key is a SharedPrefsStore; any
        // other type throws ClassCastException.
        SharedPrefsStore sharedPrefsStore = (SharedPrefsStore) ServiceLocator.getHandle("store_cydario_on_boarding");
        sharedPrefsStore.putBoolean("has_shown_on_boarding", false);
        sharedPrefsStore.putBoolean("has_shown_sign_up_view", false);
        Snackbar.make(view, "onboarding shared preference has been cleared", Snackbar.LENGTH_LONG).show();
    }

    public ClearOnboardingClickListener(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
