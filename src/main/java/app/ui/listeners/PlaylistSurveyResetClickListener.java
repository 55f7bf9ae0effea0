/*
 * Developer action that resets the playlist survey data. It zeroes the open and play counters in
 * the app settings store, removes the stored keys of the first two survey types and confirms with
 * a long snackbar.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.DevSettingsFragment;
import com.cydario.playerapi.model.PlaylistSurveyInfo;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;

public final class PlaylistSurveyResetClickListener implements View.OnClickListener {
    public final DevSettingsFragment fragment;

    public PlaylistSurveyResetClickListener(DevSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DevSettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The store is looked up by name on each click rather than held by the listener.
        SharedPrefsStore handle = (SharedPrefsStore) ServiceLocator.getHandle("app-settings");
        handle.putInt("key_number_playlist_opens", 0);
        handle.putInt("key_number_playlist_plays", 0);
        PlaylistSurveyInfo.PlaylistSurveyType[] types = PlaylistSurveyInfo.PlaylistSurveyType.values();
        // Only the first two enum values, in declaration order, have their keys removed.
        for (int i = 0; i < 2; i++) {
            handle.remove(types[i].getTypeString());
        }
        Snackbar.make(view, "playlist survey data has been cleared", Snackbar.LENGTH_LONG).show();
    }
}
