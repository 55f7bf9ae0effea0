/*
 * Close-button handler for the channel screen that finishes the hosting activity.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.ChannelFragment;

import app.home.content.ContentFragment;

public final class ChannelCloseClickListener implements View.OnClickListener {
    public final ChannelFragment fragment;

    public ChannelCloseClickListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment is used through its ContentFragment type only to reach the activity field.
        ContentFragment context_ = this.fragment;
        context_.activity.finish();
    }
}
