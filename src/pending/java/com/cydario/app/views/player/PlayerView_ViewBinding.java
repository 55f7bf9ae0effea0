/*
 * Binds PlayerView's three child views from player_layout by id and type, and clears them on
 * unbind. All three lookups are required, so a missing or mistyped id makes binding throw. unbind
 * throws if called a second time, because it clears target at the end of the first call.
 */
package com.cydario.app.views.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.views.player.timeline.TimelineView;
import com.cydario.nativeapp.R;

public class PlayerView_ViewBinding<T extends PlayerView> implements Unbinder {
    protected T target;

    public PlayerView_ViewBinding(T target, View source) {
        this.target = target;

        target.blingFeed = Utils.findRequiredViewAsType(source, R.id.blingFeed, "field 'blingFeed'", BlingFeed.class);
        target.timelineView = Utils.findRequiredViewAsType(source, R.id.timelineView, "field 'timelineView'", TimelineView.class);
        target.playerControl = Utils.findRequiredViewAsType(source, R.id.playerControl, "field 'playerControl'", PlayerControl.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.blingFeed = null;
        target.timelineView = null;
        target.playerControl = null;

        this.target = null;
    }
}
