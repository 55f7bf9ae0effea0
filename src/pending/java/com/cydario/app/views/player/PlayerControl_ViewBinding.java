/*
 * Fills each @BindView field of a PlayerControl from the inflated view tree, and clears the fields
 * again on unbind. Each required lookup finds the id under source and casts it to the field's
 * type. ButterKnife's Utils throws if a required view is missing or has the wrong type, and uses
 * the quoted field name in its message. The two speed views are looked up as optional, so they
 * become null when the layout in use does not contain them. That lets the same binding serve both
 * layouts that PlayerControl.initView can inflate.
 */
package com.cydario.app.views.player;

import android.support.v7.app.MediaRouteButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.CydarioTextView;
import com.cydario.app.widgets.PlayButtonBig;
import com.cydario.app.widgets.ShareButton;
import com.cydario.nativeapp.R;

public class PlayerControl_ViewBinding<T extends PlayerControl> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    public PlayerControl_ViewBinding(T target, View source) {
        this.target = target;

        target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'playPauseButton'", PlayButtonBig.class);
        target.playerForwardButton = Utils.findRequiredViewAsType(source, R.id.player_forward, "field 'playerForwardButton'", ImageView.class);
        target.playerRewindButton = Utils.findRequiredViewAsType(source, R.id.player_rewind, "field 'playerRewindButton'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ShareButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.playerControlContainer = Utils.findRequiredViewAsType(source, R.id.player_control_container, "field 'playerControlContainer'", RelativeLayout.class);
        target.sleepTimer = Utils.findRequiredViewAsType(source, R.id.sleepTimer, "field 'sleepTimer'", ImageView.class);
        target.sleepTimerTime = Utils.findRequiredViewAsType(source, R.id.sleepTimerTime, "field 'sleepTimerTime'", TextView.class);
        target.episodeTextView = Utils.findRequiredViewAsType(source, R.id.episodeTextView, "field 'episodeTextView'", TextView.class);
        target.channelTextView = Utils.findRequiredViewAsType(source, R.id.channelTextView, "field 'channelTextView'", TextView.class);
        target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.media_route_button, "field 'mediaRouteButton'", MediaRouteButton.class);
        // Optional lookups give null instead of throwing, unlike the required lookups above.
        target.playbackSpeedView = Utils.findOptionalViewAsType(source, R.id.playback_speed, "field 'playbackSpeedView'", ImageButton.class);
        target.playbackSpeedText = Utils.findOptionalViewAsType(source, R.id.playback_speed_text, "field 'playbackSpeedText'", CydarioTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops this view's references to the inflated children.
        target.playPauseButton = null;
        target.playerForwardButton = null;
        target.playerRewindButton = null;
        target.share = null;
        target.toolbar = null;
        target.playerControlContainer = null;
        target.sleepTimer = null;
        target.sleepTimerTime = null;
        target.episodeTextView = null;
        target.channelTextView = null;
        target.mediaRouteButton = null;
        target.playbackSpeedView = null;
        target.playbackSpeedText = null;

        this.target = null;
    }
}
