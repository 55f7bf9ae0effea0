/*
 * Bottom-sheet menu of actions for one episode in the play queue: play from here, download, share
 * and remove. onCreate fills the header from the episode and hides download when the episode
 * already has a download state. Each action works through the PlayerPresenter's queue, player or
 * downloader and then closes the sheet, except share for a hidden channel.
 */
package com.cydario.app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.download.DownloadManager;
import com.cydario.app.utils.ChannelNotice;
import com.cydario.app.utils.SnackbarHelper;
import com.cydario.app.utils.TimeFormat;
import com.cydario.app.views.player.presenter.PlayerPresenter;
import com.cydario.app.views.player.presenter.RemoveUndoListener;
import com.cydario.app.widgets.CydarioIconText;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.Analytics;
import com.cydario.playerapi.events.AnalyticsEvents;
import com.cydario.playerapi.images.ImageLoader;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.ChannelEntity;
import com.cydario.playerapi.queue.PlaybackQueue;

public class PlayQueueMenu extends BottomSheetDialog {

    private CydarioEntity episode;
    private PlayerPresenter queueController;
    private DownloadManager downloadManager;

    @BindView(R.id.publishDataAndDurationTextView) TextView subtitle;
    @BindView(R.id.channelImageView) ImageView image;
    @BindView(R.id.episodeTextView) TextView name;
    @BindView(R.id.actionDownload) CydarioIconText downloadView;
    @BindView(R.id.actionShare) CydarioIconText shareButton;

    /**
     * The episode, presenter and download manager are stored for onCreate and the click handlers;
     * none of them is checked for null.
     */
    public PlayQueueMenu(Context context, CydarioEntity episode, PlayerPresenter queueController, DownloadManager downloadManager) {
        super(context);
        this.episode = episode;
        this.queueController = queueController;
        this.downloadManager = downloadManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_play_queue);
        super.onCreate(savedInstanceState);
        // Binding comes after setContentView so the annotated views exist in the sheet.
        ButterKnife.bind(this);
        name.setText(episode.getName());
        subtitle.setText(TimeFormat.formatSubtitle(getContext(), episode));
        ImageLoader.loadImage(getContext(), this.episode, image, null);

        // Any download state other than 0 hides the download action.
        if(downloadManager.getDownloadState(episode) != 0) {
            downloadView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.actionPlayEpisode)
    void actionPlayEpisode(View v) {
        PlaybackQueue playbackQueue = queueController.playbackQueue;
        // When a queue exists it is replaced by one starting at this episode, so playback goes on
        // from here through the rest of the queue.
        if (playbackQueue.currentQueue != null) {
            playbackQueue.currentQueue = playbackQueue.currentQueue.startFrom(episode);
        }
        queueController.player.play(episode, true, true);
        dismiss();
    }

    @OnClick(R.id.actionDownload)
    void actionDownload(View v) {
        queueController.downloader.download(episode, false, true);
        dismiss();
    }

    @OnClick(R.id.actionShare)
    void actionShare(View v) {
        ChannelEntity channelEntity = episode.getChannel();
        // A hidden channel cannot be shared: the share button is dimmed, a notice is shown and the
        // sheet stays open.
        if(channelEntity != null && channelEntity.isHidden()) {
            shareButton.setAlpha(0.5f);
            ChannelNotice.show(getContext());
            return;
        }

        PlayerPresenter.share(getContext(), episode);
        dismiss();
    }

    @OnClick(R.id.actionRemoveFromQueue)
    void actionRemoveFromQueue() {
        // The index is taken before the removal so the undo below can put the episode back at the
        // same spot, for example at position 2 if it was third.
        int index = queueController.playbackQueue.getCurrentQueue().episodes.indexOf(episode);
        PlaybackQueue playbackQueue = queueController.playbackQueue;
        if (playbackQueue.currentQueue != null) {
            playbackQueue.currentQueue.episodes.remove(episode);
        }
        Analytics.getInstance().track(AnalyticsEvents.mixpanel_property_type_episode_removed);
        // The queue view is refreshed before the undo snackbar appears, so the list already shows
        // the removal.
        queueController.queueView.update(true);
        // Offer to put the episode back at its old position
        SnackbarHelper.showUndo(queueController.snackbarAnchor, queueController.snackbarMessage,
                RemoveUndoListener.create(queueController, index, episode));
        dismiss();
    }
}
