/*
 * Bottom-sheet menu of actions for one episode: download, mark as listened, open channel, share,
 * and queue next or later. The constructor keeps the activity, player and download collaborators
 * and the first play-queue section. onCreate sets the layout, binds the views, fills the header,
 * and hides or relabels actions based on lock state, download state, queue position and the host
 * activity. Each click handler acts on the shared entity and then dismisses. Sharing is the
 * exception: it dismisses only when its asynchronous URL request reports back through shareText.
 * That request lives in the disposable container created in onCreate.
 */
package com.cydario.app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.ChannelActivity;
import com.cydario.app.actions.ContentActions;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.base.BaseActivity;
import com.cydario.app.repositories.ShareRepository;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.player.AudioPlayer;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.PlayerApi;
import com.cydario.playerapi.access.EntityLockChecker;
import com.cydario.playerapi.manager.PlaybackManager;
import com.cydario.playerapi.permission.PermissionType;
import com.cydario.playerapi.playlist.PlayQueueSection;
import com.cydario.playerapi.repositories.models.share.ShareResponse;
import com.cydario.playerapi.settings.AppSettings;
import com.cydario.playerapi.tracking.EventTracker;
import com.cydario.playerphone2.downloads.DownloadManager;
import com.cydario.playerphone2.utils.ActionNotifier;
import com.cydario.playerphone2.utils.ImageLoader;
import com.cydario.playerphone2.utils.TimeFormatter;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.disposables.CompositeDisposable;

public class EpisodeContextDialog extends BottomSheetDialog {
    private static final String TAG = EpisodeContextDialog.class.getSimpleName();

    private BaseActivity activity;
    private CydarioEntity entity;

    @BindView(R.id.dateTextView) TextView dateTextView;
    @BindView(R.id.episodeTextView) TextView episodeTitle;
    @BindView(R.id.episodeImageView) ImageView episodeImage;
    @BindView(R.id.channelImageView) ImageView channelImage;

    @BindView(R.id.actionDownload) CydarioIconText actionDownload;
    @BindView(R.id.actionMarkAsListen) CydarioIconText actionMarkAsListen;
    @BindView(R.id.actionChannel) RelativeLayout actionChannel;
    @BindView(R.id.actionShare) CydarioIconText actionShare;
    @BindView(R.id.actionPlayNext) CydarioIconText actionPlayNext;
    @BindView(R.id.actionPlayLater) CydarioIconText actionPlayLater;

    /**
     * playbackState supplies the current item, the loaded player and the play queue.
     * playlistManager supplies permissions, queue lookups and listened marking.
     */
    private PlayerApi playbackState;
    private PlaybackManager playlistManager;
    /**
     * Section 0 of the play queue, fixed at construction. Play-next and play-later insert into it,
     * and whether it contains the episode decides if those actions show.
     */
    private PlayQueueSection playlistQueue;
    private DownloadManager downloadHelper;

    private CompositeDisposable disposables;
    /**
     * Anchor view for the queued-message helper, separate from the view argument each click
     * handler receives.
     */
    private View view;

    private ShareRepository shareRepository;

    public EpisodeContextDialog(BaseActivity activity, View view, CydarioEntity entity, PlaybackManager playlist, DownloadManager download, PlayerApi playbackState) {
        super(activity, R.style.AppBottomSheetDialogTheme);
        this.activity = activity;
        this.view = view;
        this.entity = entity;
        this.playlistManager = playlist;
        // playbackState must be non-null because its play queue is read here. The application is
        // cast to CydarioApplication to build the share repository.
        this.playlistQueue = playbackState.playQueue.getSection(0);
        this.downloadHelper = download;

        CydarioApplication application = (CydarioApplication) this.activity.getApplication();
        this.shareRepository = new ShareRepository(application);
        this.playbackState = playbackState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        // The content view is set before super.onCreate and ButterKnife.bind because binding
        // searches the dialog's window for the views. Binding before the layout exists would fail
        // on the required views.
        setContentView(R.layout.dialog_episode_context);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ChannelEntity channel = this.entity.getChannel();

        ImageLoader.loadEpisodeImage(this.activity, this.entity, this.episodeImage, null);
        ImageLoader.loadChannelImage(this.activity, channel, this.channelImage);

        this.episodeTitle.setText(this.entity.getName());
        this.dateTextView.setText(TimeFormatter.formatDate(this.getContext(), this.entity));

        // Created here, before any click can happen, so actionShare always has a container to add
        // its request to.
        this.disposables = new CompositeDisposable();

        Resources res = context.getResources();

        // A locked episode gets no download action. Otherwise the label follows the integer state
        // the download manager reports, and any state outside 0 to 3 leaves the label empty.
        if (this.isLocked()) {
            this.actionDownload.setVisibility(View.GONE);
        } else {
            this.actionDownload.setVisibility(View.VISIBLE);
            int downloadState = this.downloadHelper.getDownloadState(this.entity);
            String label;
            switch (downloadState) {
                case 0:
                    label = res.getString(R.string.menu_download_add);
                    break;
                case 1:
                    label = res.getString(R.string.menu_download_cancel);
                    break;
                case 2:
                    label = res.getString(R.string.menu_download_remove);
                    break;
                case 3:
                    label = res.getString(R.string.dialog_incomplete_downloaded_episode_title);
                    break;
                default:
                    label = "";
            }

            this.actionDownload.setText(label);
        }

        // Hidden when the episode is locked, or when findFirstInQueue finds it but findLastInQueue
        // does not. For example, first found and last null hides it; both found, or first not
        // found, keeps it visible.
        boolean hideMarkAsListen = isLocked();
        if (!hideMarkAsListen) {
            boolean isFirstInQueue = this.playlistManager.findFirstInQueue(this.entity.getIdentifiers()) != null;
            boolean isLastInQueue = this.playlistManager.findLastInQueue(this.entity.getIdentifiers()) != null;
            hideMarkAsListen = isFirstInQueue && !isLastInQueue;
        }

        if (hideMarkAsListen) {
            this.actionMarkAsListen.setVisibility(View.GONE);
        }

        if (this.activity instanceof ChannelActivity) {
            this.actionChannel.setVisibility(View.GONE);
        }

        // For a hidden channel the share action stays clickable and is only dimmed. actionShare
        // then shows the unavailable message instead of requesting a URL.
        if (channel != null && channel.isHidden()) {
            this.actionShare.setAlpha(0.5F);
        }

        // Queue actions only make sense for an episode that is not queued and not currently loaded
        boolean canEnqueue = false;
        // Queuing also requires some current item; with nothing current, both queue actions are
        // hidden. A null loaded player counts as not matching this episode.
        if (!this.playlistQueue.contains(this.entity) && this.playbackState.getCurrentItem() != null) {
            AudioPlayer playable = this.playbackState.playerController.entityNavigator;
            if (playable == null || !playable.getId().equals(this.entity.getId())) {
                canEnqueue = true;
            }
        }

        if (!canEnqueue) {
            this.actionPlayNext.setVisibility(View.GONE);
            this.actionPlayLater.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing cancels a pending share request, so a reply that arrives after the sheet is
        // gone opens neither a chooser nor a toast.
        this.disposables.dispose();
    }

    @OnClick({R.id.actionShare})
    void actionShare(View view) {
        CydarioEntity entity = this.entity;
        ChannelEntity channel = entity.getChannel();
        if (channel != null && channel.isHidden()) {
            ContentActions.showShareUnavailable(activity);
            return;
        }

        String episodeId = entity.getIdentifiers().getEpisodeId();
        String channelId = this.entity.getIdentifiers().getChannelId();
        double duration = this.entity.getDuration();

        // Success and failure both end in shareText, which dismisses the sheet, so this handler
        // does not dismiss by itself.
        disposables.add(this.shareRepository.createShareUrl("cydario", episodeId, channelId, "", duration)
                        .subscribe(response -> handleShareResponse(response),

                        error -> handleShareError(error)));
    }

    @OnClick({R.id.actionDownload})
    void actionDownload(View view) {
        // State 3 opens a dialog that deals with the incomplete download. Every other state
        // toggles the download, and the sheet dismisses in both cases.
        if (this.downloadHelper.getDownloadState(entity) == 3) {
            ContentActions.showIncompleteDownloadDialog(this.activity, this.entity, this.downloadHelper);
        } else {
            this.downloadHelper.toggleDownload(this.activity, this.entity, false, true);
        }

        dismiss();
    }

    @OnClick({R.id.actionMarkAsListen})
    void actionMarkAsListen(View view) {
        // The episode is marked played and unloaded only when the loaded player holds it. The
        // queue-side mark and the tracking event happen either way.
        AudioPlayer audioPlayer = this.playbackState.playerController.entityNavigator;
        if (audioPlayer != null && audioPlayer.getId().equals(this.entity.getIdentifiers().getEpisodeId())) {
            audioPlayer.markAsPlayed();
            audioPlayer.unload();
        }

        this.playlistManager.markListened(this.entity.getIdentifiers());
        EventTracker.getInstance().trackMarkedAsPlayed(this.entity);
        dismiss();
    }

    @OnClick({R.id.actionChannel})
    void actionChannel(View view) {
        this.activity.openChannel(this.entity.getChannel(), null);

        dismiss();
    }

    @OnClick({R.id.actionPlayNext})
    void actionPlayNext(View view) {
        // Index 0 puts the episode at the head of section 0, while actionPlayLater appends it.
        // Both set the queue-updated flag and show the confirmation anchored on the view given at
        // construction.
        this.playlistQueue.insert(0, this.entity);
        AppSettings.Flags.setQueueUpdated(true);
        ActionNotifier.showQueuedMessage(this.activity, this.view);

        dismiss();
    }

    @OnClick({R.id.actionPlayLater})
    void actionPlayLater(View view) {
        this.playlistQueue.add(this.entity);
        AppSettings.Flags.setQueueUpdated(true);
        ActionNotifier.showQueuedMessage(this.activity, this.view);

        dismiss();
    }


    /**
     * Only PermissionType.LOCKED, checked against the playback manager's permissions, counts as
     * locked; every other permission leaves all actions available.
     */
    private boolean isLocked() {
        return EntityLockChecker.getPermission(this.entity, this.playlistManager.permissions) == PermissionType.LOCKED;
    }

    /**
     * A null short URL and an empty one both reach shareText, which treats either as a failure and
     * shows the error toast.
     */
    private void handleShareResponse(ShareResponse response) throws Exception {
        String shortUrl = response.getShortUrl();
        if (shortUrl != null) {
            shareText(response.getShortUrl());
        } else {
            shareText((String) null);
        }
    }

    /**
     * A failed request is reported the same way as a response without a URL.
     */
    private void handleShareError(Throwable error)  throws Exception
    {
        shareText((String) null);
    }
    private void shareText(String shareUrl) {
        // Any non-empty string is shared as plain text through the system chooser. The share
        // subject serves as both the intent subject and the chooser title.
        if (!TextUtils.isEmpty(shareUrl)) {
            Context context = getContext();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(524288);

            String subject = context.getString(R.string.share_subject);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);

            intent.putExtra(Intent.EXTRA_TEXT, shareUrl);

            context.startActivity(Intent.createChooser(intent, subject));

        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.share_error_message), Toast.LENGTH_SHORT).show();
        }

        // Dismissal happens on success and on failure, so the sheet closes once the share attempt
        // has settled.
        dismiss();
    }
}
