/*
 * Shows a "marked as played" snackbar with an Undo action for the channel list. The Undo action is
 * wired to a MarkAsPlayedClickListener on the same fragment.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import app.ui.NullSafeClickListener;
import com.cydario.playerphone2.R$string;
import com.google.android.material.snackbar.Snackbar;

public final class MarkPlayedRunnable implements Runnable {
    public final ChannelListFragment fragment;

    @Override
    public final void run() {
        ChannelListFragment channelListFragment = this.fragment;
        Activity activity = channelListFragment.getActivity();
        View view = channelListFragment.getView();
        // The undo listener is built before the guard, so it is created even when no snackbar is
        // shown.
        MarkAsPlayedClickListener undoAction = new MarkAsPlayedClickListener(channelListFragment);
        // The runnable may run after the fragment has lost its host or view. In that case nothing
        // is shown.
        if (activity != null && !activity.isFinishing() && view != null) {
            Resources resources = activity.getResources();
            String message = resources.getString(R$string.entire_show_marked_as_played);
            String undoLabel = resources.getString(R$string.snackbar_undo_action);
            Snackbar snackbar = app.util.AppHelpers.makeSnackbarSafely(view, message, 0);
            // The helper can return null, and then neither the action nor the show call happens.
            if (snackbar != null) {
                // NullSafeClickListener wraps the undo listener before it is attached as the
                // action.
                snackbar.setAction(undoLabel, new NullSafeClickListener(undoAction));
                snackbar.show();
            }
        }
    }

    public MarkPlayedRunnable(ChannelListFragment fragment) {
        this.fragment = fragment;
    }
}
