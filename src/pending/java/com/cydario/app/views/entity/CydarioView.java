/*
 * View for one episode entity that can be used with several layouts, since every bound child is
 * nullable and most steps run only when their view exists. setModel stores the entity, and
 * refreshViews fills text, images, the playback and download controls, progress and the lock
 * state. The constructor registers observers and subscriptions with the FollowManager only for the
 * views the layout has, and each callback ignores events until an entity is set and then filters
 * by its identifiers. onClick dispatches by the tapped view: play, download, the more menu, or
 * opening the player or the episode.
 */
package com.cydario.app.views.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.base.consuming.ConsumingObserver;
import com.cydario.app.actions.ContentActions;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.DownloadIconTextView;
import com.cydario.app.widgets.EpisodeImage;
import com.cydario.app.widgets.EpisodeTypeView;
import com.cydario.base.Identifiers;
import com.cydario.base.utils.StringUtils;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.player.AudioPlayer;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.events.DownloadEvents;
import com.cydario.playerapi.events.PlayerEvents;
import com.cydario.playerapi.events.PlaystateEvents;
import com.cydario.playerapi.permissions.PermissionType;
import com.cydario.playerapi.access.EntityLockChecker;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.playlist.PlayQueue;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerphone.widgets.MoreButton;
import com.cydario.playerphone2.downloads.DownloadManager;
import com.cydario.playerphone2.utils.ImageLoader;
import com.cydario.playerphone2.utils.TimeFormatter;
import com.cydario.playerphone2.widgets.ListProgressBar;
import com.cydario.playerphone2.widgets.PlayPauseButtonView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CydarioView extends BaseCydarioView implements View.OnClickListener, ConsumingObserver.ConsumingObserverListener, IObserveUser.ConsumingMutation, IObserveUser.PurchaseMutation, PlayerEvents.PlaystateObserver {

    /**
     * The playstate handlers use playPauseButton without a null check; this holds because they are
     * registered only when the button exists.
     */
    @BindView(R.id.image)
    @Nullable
    ImageView image;

    @BindView(R.id.channelImage)
    @Nullable
    ImageView channelImage;

    @BindView(R.id.channelTitle)
    @Nullable
    TextView channelTitle;

    @BindView(R.id.episodeType)
    @Nullable
    EpisodeTypeView episodeTypeView;

    @BindView(R.id.name)
    @Nullable
    TextView name;

    @BindView(R.id.description)
    @Nullable
    TextView description;

    @BindView(R.id.subtitle)
    @Nullable
    TextView subtitle;

    @BindView(R.id.playtimePublish)
    @Nullable
    TextView playtimePublish;

    @BindView(R.id.padlock)
    @Nullable
    ImageView padlock;

    @BindView(R.id.play_pause_button)
    @Nullable
    PlayPauseButtonView playPauseButton;

    @BindView(R.id.listProgressBar)
    @Nullable
    ListProgressBar listProgressBar;

    @BindView(R.id.downloadButton)
    @Nullable
    DownloadButtonView downloadButton;

    @BindView(R.id.downloadIconText)
    @Nullable
    DownloadIconTextView downloadIconText;

    @BindView(R.id.cardBackgroundLayout)
    @Nullable
    View cardBackgroundLayout;

    @BindView(R.id.blurredImage)
    @Nullable
    ImageView blurredImage;

    @BindView(R.id.moreButton)
    @Nullable
    MoreButton moreButton;

    @BindView(R.id.episodeImage)
    @Nullable
    EpisodeImage episodeImage;

    @BindView(R.id.episodeCover)
    @Nullable
    ImageView episodeCover;

    /**
     * Assigned from followManager at the end of the constructor for every layout, even those
     * without download views.
     */
    private DownloadManager downloadManager;
    /**
     * Null until setModel; the callbacks return early while it is null, but refreshViews and
     * onClick assume it is set.
     */
    private CydarioEntity cydarioEntity;
    /**
     * The play queue taken from playback at construction; onClick sets it before toggling
     * playback.
     */
    private PlayQueue playlistManager;

    public CydarioView(Context context, int layoutId, FollowManager followManager) {
        this(context, layoutId, followManager, true);
    }

    /**
     * The showMoreButton flag only controls the long-press menu; the more button, when present, is
     * wired either way.
     */
    public CydarioView(Context context, int layoutId, FollowManager followManager, boolean showMoreButton) {

        super(context, followManager);
        LayoutInflater.from(context).inflate(layoutId, this);
        ButterKnife.bind(this);
        // With a card background, taps on it go to onClick. Otherwise the whole view is the click
        // target, and its taps land in onClick's last branch.
        if (cardBackgroundLayout != null) {
            cardBackgroundLayout.setOnClickListener(this);
        } else {
            setOnClickListener(this);
        }

        // The long-press menu needs both the flag and a card background; without the background
        // the flag has no effect.
        if(showMoreButton)
        {
            if(cardBackgroundLayout != null) {
                cardBackgroundLayout.setOnLongClickListener(this::onLongClicked);
            }
        }

        // Registers as user observer only in layouts that have a progress bar.
        if (listProgressBar != null) {
            followManager.addUserObserver((IObserveUser) this);
        }

        // The observer, the playstate subscription and the click listener all depend on the play
        // button, so both playstate handlers can assume it is non-null.
        if (playPauseButton != null) {
            followManager.addPlaystateObserver((PlayerEvents.PlaystateObserver) this);
            followManager.addPlayerSubscription(playback.events.playstateChanges.subscribe(this::togglePlaystateMutation));
            playPauseButton.setOnClickListener(this);
        }

        if (episodeImage != null) {
            episodeImage.setOnClickListener(this);
        }

        // Download state and progress subscriptions are added only when at least one download view
        // exists.
        if (downloadButton != null || downloadIconText != null) {
            downloadManager = followManager.getDownloadManager();
            followManager.addDownloadSubscription(downloadManager.getEvents().stateChanges.subscribe(this::downloadStateMutated));
            followManager.addDownloadSubscription(downloadManager.getEvents().progressChanges.subscribe(this::downloadProgressMutated));
        }

        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }

        playlistManager = playback.playQueue;
        downloadManager = followManager.getDownloadManager();
    }

    /**
     * Returns true to consume the long press, so no click is delivered after it.
     */
    private boolean onLongClicked(View view) {
        follower.showMoreMenu(cydarioEntity, getPlaylist(), view);
        return true;
    }

    /**
     * Matches on the cydario id string alone, while onPlaystateMutated compares the full
     * Identifiers. Progress is re-read only when the state becomes UNLOADED or NOT_PLAYING.
     */
    private void togglePlaystateMutation(PlaystateEvents.PlaystateMutation mutation) throws Exception {
        if (cydarioEntity == null) {
            return;
        }

        if (mutation.identifiers.getCydarioId().equals(cydarioEntity.getIdentifiers().getCydarioId())) {
            EpisodePlaystate.State state = mutation.state;
            playPauseButton.setState(state);

            if(state == EpisodePlaystate.State.UNLOADED || state == EpisodePlaystate.State.NOT_PLAYING) {
                refreshProgress();
            }
        }
    }

    @Override
    public void setModel(Model model) {
        // The model must be an CydarioEntity; any other type throws ClassCastException.
        cydarioEntity = (CydarioEntity) model;
        refreshViews();
    }

    /**
     * Returns "" before setModel instead of null.
     */
    public String getCydarioId() {
        return cydarioEntity != null ? cydarioEntity.getIdentifiers().getCydarioId() : "";
    }

    private void refreshViews() {

        // The type view is hidden first, so an empty or unknown type leaves it hidden and leaves
        // playtimePublish as it was. FULL shows only the play time, TRAILER shows only the label
        // and keeps the play time's space with INVISIBLE, and BONUS shows both.
        if (episodeTypeView != null && playtimePublish != null) {
            episodeTypeView.setVisibility(View.GONE);
            String type = cydarioEntity.getEpisodeType();

            if (!StringUtils.isEmpty(type)) {
                EpisodeTypeView.EpisodeType episodeType = EpisodeTypeView.EpisodeType.findEpisodeType(type);

                if (episodeType != null) {
                    switch (episodeType) {

                        case FULL:
                            playtimePublish.setVisibility(View.VISIBLE);
                            episodeTypeView.setVisibility(View.GONE);
                            break;

                        case TRAILER:
                            playtimePublish.setVisibility(View.INVISIBLE);
                            episodeTypeView.setVisibility(View.VISIBLE);
                            break;

                        case BONUS:
                            playtimePublish.setVisibility(View.VISIBLE);
                            episodeTypeView.setVisibility(View.VISIBLE);
                            break;
                    }
                    episodeTypeView.setText(episodeType);
                }
            }
        }

        if (name != null) {
            name.setText(cydarioEntity.getName());
        }

        if (image != null) {
            ImageLoader.loadImage(context, cydarioEntity, image, imageOptions);
        }

        if (blurredImage != null) {
            ImageLoader.loadBlurredImage(context, cydarioEntity, blurredImage);
        }

        if (episodeCover != null) {
            ImageLoader.loadImage(context, cydarioEntity, episodeCover, imageOptions);
        }

        // The button mirrors live state only when the current player's id equals this entity's
        // cydario id. Otherwise it is reset to idle, so a view given a new model doesn't keep the
        // earlier playing state.
        if (playPauseButton != null) {
            AudioPlayer player = host.getPlayerController().playerState.currentPlayer;
            if (player != null && player.getId().equals(cydarioEntity.getIdentifiers().getCydarioId())) {
                playPauseButton.setStalled(player.isStalled());
                playPauseButton.setPlaying(player.isPlaying());
            } else {
                playPauseButton.setStalled(false);
                playPauseButton.setPlaying(false);
            }
        }

        if (channelImage != null) {
            ImageLoader.loadChannelImage(context, cydarioEntity.getChannel(), channelImage);
        }

        if (channelTitle != null) {
            if (!TextUtils.isEmpty(cydarioEntity.getChannelName())) {
                channelTitle.setVisibility(VISIBLE);
                channelTitle.setText(cydarioEntity.getChannelName());
            } else {
                channelTitle.setVisibility(GONE);
            }
        }

        // A null description is parsed as an empty string, and its links become tappable.
        if (description != null) {
            description.setText(Html.fromHtml(cydarioEntity.getDescription() != null ? cydarioEntity.getDescription() : ""));
            description.setMovementMethod(LinkMovementMethod.getInstance());
            description.setLinksClickable(true);
        }

        if (downloadButton != null) {
            downloadButton.setOnClickListener(this);
            downloadButton.setState(downloadManager.getState(cydarioEntity));
            downloadButton.setProgress(downloadManager.getProgress(cydarioEntity));
        }

        if (downloadIconText != null) {
            downloadIconText.setState(downloadManager.getState(cydarioEntity));
            downloadIconText.setProgress(downloadManager.getProgress(cydarioEntity));
            downloadIconText.setContentLength(cydarioEntity.getContentLength(), downloadManager.getState(cydarioEntity));
        }

        refreshProgress();

        if (subtitle != null) {
            // The subtitle is reduced to plain text first. If it equals the name, the description
            // is shown as is, without HTML parsing.
            String subTitle = Html.fromHtml(cydarioEntity.getSubtitle() != null ? cydarioEntity.getSubtitle() : "").toString();
            if (subTitle.equals(cydarioEntity.getName())) {
                subTitle = cydarioEntity.getDescription();
            }
            subtitle.setText(subTitle);
        }

        // updatePermissions also applies the lock state to the play button, the download button
        // and the name icon; only non-free entities register for consuming changes with the host.
        if (updatePermissions() != PermissionType.FREE) {
            host.addConsumingListener(this);
        }

        // Undoes any offset and fade left by setCardTransition, so the card is shown in place and
        // fully opaque.
        if (cardBackgroundLayout != null) {
            cardBackgroundLayout.setTranslationX(0f);
            cardBackgroundLayout.setAlpha(1f);
        }

        if(padlock != null) {
            // Reads the channel without a null check, so the entity must have one in layouts with
            // a padlock.
            padlock.setVisibility(cydarioEntity.getChannel().isPrivateFeed() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Also called on its own from the playstate handlers, without a full refresh.
     */
    private void refreshProgress() {

        if (listProgressBar != null) {
            // Hidden first, so a missing consumable or zero progress leaves the bar hidden.
            listProgressBar.setVisibility(INVISIBLE);

            IConsumable consumable = followManager.getConsumable(cydarioEntity.getIdentifiers());

            if (consumable != null) {
                // The stored percent is turned into a fraction: 45 becomes 0.45 and is shown,
                // while 0 keeps the bar hidden.
                double progress = consumable.getProgressInPercent() / 100.0;
                if (progress > 0) {
                    listProgressBar.setVisibility(VISIBLE);
                    listProgressBar.setProgressInPercent(progress);
                }
            }
        }

        if (playtimePublish != null) {
            // Play time and publish text are refreshed together with the progress.
            playtimePublish.setText(TimeFormatter.formatPlaytimePublish(context, cydarioEntity));
        }
    }

    @Override
    public final void onListMutated(ArrayList<String> acasts) {
        // do nothing
    }

    @Override
    public void onClick(View view) {
        if (view == playPauseButton) {
            // A locked play button opens the channel instead of playing. The episode image uses
            // the same check, so in a layout without a play button the image always plays.
            if (playPauseButton != null && playPauseButton.isLocked()) {
                follower.openChannel(cydarioEntity.getChannel());
                return;
            }
            // The queue is set to this entity and getPlaylist() before playback is toggled.
            playlistManager.setPlaylist(cydarioEntity, getPlaylist());
            follower.togglePlay(cydarioEntity, this);
        } else if (view == episodeImage) {
            if (playPauseButton != null && playPauseButton.isLocked()) {
                follower.openChannel(cydarioEntity.getChannel());
                return;
            }
            playlistManager.setPlaylist(cydarioEntity, getPlaylist());
            follower.togglePlay(cydarioEntity, this);
        } else if (view == downloadButton) {
            // Only a LOCKED download button redirects to the channel, although updatePermissions
            // already hides the button in that case.
            if (downloadButton != null && downloadButton.lockState.permissionType == PermissionType.LOCKED) {
                follower.openChannel(cydarioEntity.getChannel());
                return;
            }

            // States 0 and 1 start a download, 2 goes to handleDownloaded and 3 to
            // handleDownloadFailed; any other value does nothing.
            int downloadState = downloadManager.getState(cydarioEntity);
            if (downloadState == 0 || downloadState == 1) {

                downloadManager.download(host.getActivity(), cydarioEntity);
            } else if (downloadState == 2) {
                ContentActions.handleDownloaded(host.getActivity(), cydarioEntity, downloadManager);
            } else if (downloadState == 3) {
                ContentActions.handleDownloadFailed(host.getActivity(), cydarioEntity, downloadManager);
            }
        } else if (view == moreButton) {
            follower.showMoreMenu(cydarioEntity, getPlaylist(), view);
        } else {
            // Reached by taps on the card background or on the view itself. It opens the player
            // when this entity is the current player, otherwise the episode with the playlist.
            // This is the only branch that checks follower for null.
            if (follower != null) {
                AudioPlayer audioPlayer = host.getPlayerController().playerState.currentPlayer;

                if(audioPlayer != null && audioPlayer.getId().equals(cydarioEntity.getIdentifiers().getCydarioId())) {
                    follower.openPlayer(cydarioEntity, this);
                } else {
                    follower.openEpisode(cydarioEntity, this, getPlaylist());
                }
            }
        }
    }

    /**
     * Recomputes only the lock state, without a full refresh.
     */
    @Override
    public final void onConsumingChanged(String cydarioId) {
        updatePermissions();
    }

    /**
     * A change to the user's consumption refreshes every part of the view once an entity is set.
     */
    @Override
    public void onUserConsumingMutated() {
        if (cydarioEntity != null) {
            refreshViews();
        }
    }

    @Override
    public void onUserPurchasesMutation() {
        // do nothing
    }

    /**
     * Acts only on a channel purchase for this entity's channel, and only in layouts with a
     * download button. invalidate asks for a redraw after the lock state changes.
     */
    @Override
    public void onUserPurchaseMutation(String type, String id) {
        if ("channel".equals(type) && cydarioEntity != null && cydarioEntity.getIdentifiers().getChannelId().equals(id)) {
            if (downloadButton != null) {
                updatePermissions();
                invalidate();
            }
        }
    }

    @Override
    public final void onPurchaseChanged(String purchaseId) {
        updatePermissions();
    }

    /**
     * Derives the lock state from the entity and followManager.purchases. LOCKED hides the
     * download button, and any state other than FREE puts the plus logo at the start of the name.
     * refreshViews uses the returned value.
     */
    private PermissionType updatePermissions() {
        PermissionType permissionType = EntityLockChecker.getPermissionType(cydarioEntity, followManager.purchases);

        if (playPauseButton != null) {
            playPauseButton.setPermissionType(permissionType);
        }

        if (downloadButton != null) {
            if (permissionType == PermissionType.LOCKED) {
                downloadButton.setVisibility(GONE);
            } else {
                downloadButton.setVisibility(VISIBLE);
            }
            downloadButton.setPermissionType(permissionType);
        }

        if (name != null) {
            if (permissionType == PermissionType.FREE) {
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.cydario_plus_logo_list), null, null, null);
            }
        }
        return permissionType;
    }

    @Override
    public final void setCardTransition(float x, float v) {
        if (cardBackgroundLayout != null) {
            cardBackgroundLayout.setAlpha(v);
            cardBackgroundLayout.setTranslationX(x);
        }
    }

    /**
     * Matches on the full Identifiers. 4 shows playing; -5 shows paused and refreshes everything;
     * 8 and -9 turn stalled on and off; -2 clears both and re-reads progress. Any other value is
     * ignored.
     */
    @Override
    public void onPlaystateMutated(Identifiers cydarioId, int state) {
        if (cydarioEntity == null) {
            return;
        }

        if (!cydarioId.equals(cydarioEntity.getIdentifiers())) {
            return;
        }

        if (state == 4) {
            playPauseButton.setPlaying(true);
        } else if (state == -5) {
            playPauseButton.setPlaying(false);
            refreshViews();
        } else if (state == 8) {
            playPauseButton.setStalled(true);
        } else if (state == -9) {
            playPauseButton.setStalled(false);
        } else if (state == -2) {
            playPauseButton.setStalled(false);
            playPauseButton.setPlaying(false);
            refreshProgress();
        }
    }

    /**
     * State updates go to whichever download views exist. An error is reported when the state is 3
     * or an error is attached, so showDownloadError can receive a null error when the state alone
     * is 3.
     */
    private void downloadStateMutated(DownloadEvents.DownloadStateMutation downloadStateMutation) throws Exception {
        if (cydarioEntity == null) {
            return;
        }

        if (!downloadStateMutation.identifiers.equals(cydarioEntity.getIdentifiers())) {
            return;
        }

        if (downloadButton != null) {
            downloadButton.setState(downloadStateMutation.state);
        }

        if (downloadIconText != null) {
            downloadIconText.setState(downloadStateMutation.state);
            // The content length is redrawn with the new state, not with the state the manager
            // reports.
            downloadIconText.setContentLength(cydarioEntity.getContentLength(), downloadStateMutation.state);
        }

        DownloadError error = downloadStateMutation.error;

        if (downloadStateMutation.state == 3 || error != null) {
            follower.showDownloadError(cydarioEntity, error);
        }
    }

    /**
     * A view whose state is not 1 first has its state re-read from the manager and then gets the
     * progress. For example, a button still at 0 when progress 0.3 arrives is updated to the
     * manager's current state before showing 0.3.
     */
    private void downloadProgressMutated(DownloadEvents.DownloadProgressMutation downloadProgressMutation) throws Exception {
        if (cydarioEntity == null) {
            return;
        }

        if (!downloadProgressMutation.identifiers.equals(cydarioEntity.getIdentifiers())) {
            return;
        }

        float progress = downloadProgressMutation.progress;

        if (downloadButton != null) {
            if (downloadButton.getDownloadState() != 1) {
                downloadButton.setState(downloadManager.getState(cydarioEntity));
            }
            downloadButton.setProgress(progress);
        }

        if (downloadIconText != null) {
            if (downloadIconText.getDownloadState() != 1) {
                downloadIconText.setState(downloadManager.getState(cydarioEntity));
            }
            downloadIconText.setProgress(progress);
        }
    }

    /**
     * Changes the stored entity's channel in place and does nothing before setModel or when there
     * is no channel; the views are not refreshed.
     */
    public void setRecommendedChannel(boolean recommendedChannel) {
        if(cydarioEntity != null && cydarioEntity.getChannel() != null) {
            cydarioEntity.getChannel().setRecommendedChannel(recommendedChannel);
        }
    }
}
