/*
 * Builds the player screen from player_layout and keeps the bling feed, timeline and control bar
 * in step for one episode. setEntity resets the timeline's segments, markers and active marker,
 * shows the entity's titles as not playing and hands the entity to the feed. setCydario needs
 * playerApi set beforehand, because it registers the feed's listener with it. It copies the
 * player's blings into the feed adapter and sorts them, and gives the control's presenter the
 * player. It then syncs the button state, titles, share state and playback speed, binds the
 * timeline to the player and shows the bling under the current seek position.
 */
package com.cydario.app.views.player;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.views.player.adapter.BlingAdapter;
import com.cydario.app.views.player.timeline.TimelineSeekBar;
import com.cydario.app.views.player.timeline.TimelineView;
import com.cydario.nativeapp.R;
import com.cydario.player.core.CydarioPlayer;
import com.cydario.player.core.Bling;
import com.cydario.playerapi.PlaybackController;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.ChannelEntity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hosts the bling feed, timeline and controls. setEntity shows an episode, and setCydario then
 * attaches its loaded player.
 */
public class PlayerView extends RelativeLayout {
    @BindView(R.id.blingFeed)
    public BlingFeed blingFeed;
    @BindView(R.id.timelineView)
    public TimelineView timelineView;
    @BindView(R.id.playerControl)
    public PlayerControl playerControl;
    public CydarioEntity entity;
    /**
     * Must be assigned before setCydario runs, which dereferences it when registering the feed
     * listener.
     */
    public PlaybackController playerApi;

    public PlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout, this);
        ButterKnife.bind(this);
    }

    public final void setEntity(CydarioEntity entity, boolean showBuffering) {
        this.entity = entity;
        TimelineSeekBar timelineSeekBar = timelineView.timelineSeekBar;
        // Clears the previous episode's segments and markers so they are not drawn before
        // setCydario repopulates them. invalidate forces a redraw of the emptied bar.
        timelineSeekBar.segments.clear();
        timelineSeekBar.markers.clear();
        timelineSeekBar.activeMarker = null;
        timelineSeekBar.invalidate();
        playerControl.setEpisode(entity, showBuffering);
        blingFeed.setCydarioEntity(entity);
    }

    public void setCydario(CydarioPlayer currentPlayer) {
        PlaybackController api = playerApi;
        blingFeed.coverImage.setImageUrl(currentPlayer.getImage());
        BlingAdapter adapter = blingFeed.adapter;
        org.a.a.a_2<Bling> blings = currentPlayer.getBlings();
        // The bling list is created on first use. The player's blings are added to whatever the
        // list already holds and then sorted with the adapter's comparator.
        if (adapter.blings == null) {
            adapter.blings = new ArrayList<>();
        }
        for (int i = 0; i < blings.a(); i++) {
            adapter.addBling(blings.a(i));
        }
        Collections.sort(adapter.blings, adapter.comparator);
        adapter.notifyDataSetChanged();
        blingFeed.adapter.notifyDataSetChanged();
        blingFeed.refresh();
        BlingFeedPlayerListener feedListener = blingFeed.playerListener;
        // The listener is given the api before it is registered with it.
        feedListener.playerApi = api;
        api.addListener(feedListener);

        TimelineView currentTimeline = timelineView;
        PlayerControlPresenter presenter = playerControl.controller;
        // From here on, the control's play/pause and seek buttons act on this player.
        presenter.player = currentPlayer;
        // A player that has not loaded counts as not stalled even if it is not ready. Playing
        // includes ad playback, so an ad in progress shows the playing state.
        boolean stalled = currentPlayer.isLoaded() && (currentPlayer.isStalled() || !currentPlayer.isReady());
        boolean playing = currentPlayer.isPlaying() || currentPlayer.isPlayingAd();
        presenter.listener.setBufferingState(stalled, playing);
        // The player's names replace the ones setEpisode took from the entity.
        playerControl.episodeTextView.setText(currentPlayer.getName());
        playerControl.channelTextView.setText(currentPlayer.getChannelName());
        // This entity comes from setEntity and must be non-null, since it is dereferenced a few
        // lines below.
        playerControl.currentEntity = entity;
        playerControl.share.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            float playbackSpeed;
            // presenter.player was just set to currentPlayer, so the speed is read from this
            // player and written back to it.
            if (presenter.player != null) {
                playbackSpeed = presenter.player.getPlaybackSpeed();
            } else {
                playbackSpeed = 1.0f;
            }
            currentPlayer.setPlaybackSpeed(playbackSpeed);
            // Unsupported speed disables the control; otherwise the presenter is updated with the
            // current speed.
            if (presenter.speedSupport.isUnsupported()) {
                presenter.disablePlaybackSpeed();
            } else {
                presenter.setPlaybackSpeed(playbackSpeed, false);
            }
        }
        ChannelEntity channel = playerControl.currentEntity.getChannel();
        // A hidden channel only dims share; it stays enabled and its tap shows the channel notice.
        if (channel != null && channel.isHidden()) {
            playerControl.share.setAlpha(0.5f);
        }
        // Hands the control the timeline it reads progress from when it opens the playback dialog.
        playerControl.timelineView = currentTimeline;

        timelineView.playerBinder.bind(currentPlayer, api);
        timelineView.timelineSeekBar.setCydarioInfo(timelineView.blingInfoView.getCydarioInfo());
        TimelineSeekBar seekBar = timelineView.timelineSeekBar;
        // Markers are sorted before layout and before markerAt, so lookups and positions follow
        // the comparator's order.
        Collections.sort(seekBar.markers, seekBar.markerComparator);
        seekBar.layoutMarkers();
        seekBar.currentMarker = seekBar.markerAt(seekBar.getProgress());
        Bling currentBling;
        if (seekBar.currentMarker != null) {
            currentBling = seekBar.currentMarker.bling;
        } else {
            currentBling = null;
        }
        // Only when a marker lies at the current progress is its bling shown in the info view.
        if (currentBling != null) {
            timelineView.blingInfoView.showBling(currentBling);
        }
    }
}
