/*
 * Binds an episode entity to a card whose inflated layout may hold any subset of its widgets; each
 * feature is wired only when its view exists. The constructor looks up the views and attaches
 * click handling. Through the owning ContentFragment it also registers as a user observer and
 * subscribes PlaystateConsumer, DownloadStateConsumer and DownloadProgressConsumer, adding their
 * disposables to the fragment. The dataSource must therefore be a ContentFragment, or the casts
 * throw. setModel stores the entity and runs bindViews; the consumers and onUserConsumingMutated
 * later refresh parts of the card. onClick routes taps to the queue, the download manager, dialogs
 * or the click listener.
 */
package app.ui.categories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.DownloadIconTextView;
import com.cydario.app.widgets.EpisodeImage;
import com.cydario.app.widgets.EpisodeTypeView;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.ListProgressBar;
import com.cydario.playerphone2.widgets.MoreButton;

import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.dialogs.DialogUtils;
import app.ui.view.BaseEntityView;

import e2.a.e.queuecontrols.PlayPauseControl;
import app.download3.DownloadControl;
import app.ui.ImageLoader;
import app.ui.TimeFormatter;

import app.util.AppHelpers;

import app.player.queue.QueueController;

import app.model.Episode;

import java.util.Locale;
import io.reactivex.internal.functions.Functions;

/**
 * Connects an Episode entity to a view and does a databinding between them.
 */
@SuppressLint("ViewConstructor")
public class EpisodeView extends BaseEntityView implements View.OnClickListener, IObserveUser.ConsumingMutation {

    /**
     * This stays null until setModel runs. The consumers check for null and drop events, and
     * getCydarioId returns an empty string while it is null.
     */
    public CydarioEntity entity;

    public PlayPauseControl playPauseButton;
    public TextView nameView, subtitleView, metadataView, channelTitle;
    public ImageView imageView, channelImage;
    public EpisodeImage episodeImage;
    public ListProgressBar progressBar;
    public View cardBackground;
    public MoreButton moreButton;

    public DownloadButtonView downloadButton;
    public DownloadIconTextView downloadIcon;
    public ImageView coverImage;
    /**
     * Taken from the fragment's settings. It is assigned again at the end of the constructor, so
     * it is set even when the layout has no download widgets; updateProgress and onClick read it
     * in every layout.
     */
    public DownloadControl downloadManager;
    public EpisodeTypeView episodeTypeView;
    public ImageView padlockImage;
    public QueueController playHandler;

    /**
     * @param context          context of the parent
     * @param entityLayoutId   the layout to inflate
     * @param dataSource       data source (where to read from and listen to)
     * @param handlesLongClick whether long clicks on the card are handled
     */
    public EpisodeView(Context context, int entityLayoutId, ContentListener dataSource, boolean handlesLongClick) {
        super(context, dataSource);
        LayoutInflater.from(context).inflate(entityLayoutId, this);

        this.imageView = findViewById(R.id.image);
        this.nameView = findViewById(R.id.name);
        this.playPauseButton = findViewById(R.id.play_pause_button);
        this.episodeImage = findViewById(R.id.episodeImage);
        this.downloadButton = findViewById(R.id.downloadButton);
        this.metadataView = findViewById(R.id.episodeMetadata);
        this.channelImage = findViewById(R.id.channelImage);
        this.channelTitle = findViewById(R.id.channelTitle);
        this.subtitleView = findViewById(R.id.subtitle);
        this.progressBar = findViewById(R.id.listProgressBar);
        this.cardBackground = findViewById(R.id.cardBackgroundLayout);
        this.moreButton = findViewById(R.id.moreButton);
        this.coverImage = findViewById(R.id.episodeCover);
        this.downloadIcon = findViewById(R.id.downloadIconText);
        this.episodeTypeView = findViewById(R.id.episodeType);
        this.padlockImage = findViewById(R.id.padlock);

        // Card clicks go to the background view if the layout has one, and otherwise to the whole
        // view; either way they reach the final branch of onClick.
        if (cardBackground != null) {
            cardBackground.setOnClickListener(this);
        } else {
            setOnClickListener(this);
        }

        // The long-click handler is attached only when a card background exists, even if
        // handlesLongClick is true.
        if (handlesLongClick) {
            if (cardBackground != null) {
                cardBackground.setOnLongClickListener(new EpisodeLongClickListener(this));
            }
        }

        // The progress bar decides whether the card observes the user: only cards that show
        // progress get onUserConsumingMutated callbacks. The card is also added to the fragment's
        // observers.
        if (progressBar != null) {
            ContentFragment f = (ContentFragment) dataSource;
            f.downloadService.user.registerObserver(this);
            f.observers.add(this);
        }

        // The subscription is added to the fragment's disposables. ON_ERROR_MISSING means a stream
        // error is not handled here and goes to RxJavaPlugins.
        if (playPauseButton != null) {
            ((ContentFragment) dataSource).disposables.add(playbackManager.state.playstate.subscribe(new PlaystateConsumer(this),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            playPauseButton.setOnClickListener(this);
        }

        if (episodeImage != null) {
            episodeImage.setOnClickListener(this);
        }

        // Both download streams are subscribed once per view, not once per model, so the consumers
        // filter events against whichever entity is bound when an event arrives.
        if (downloadButton != null || downloadIcon != null) {
            ContentFragment f = ((ContentFragment) dataSource);
            downloadManager = f.settings;
            f.disposables.add(downloadManager.getDownloadState().errors
                    .subscribe(new DownloadStateConsumer(this),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()));
            f.disposables.add(downloadManager.getDownloadState().entityEvents
                    .subscribe(new DownloadProgressConsumer(this),
                            Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()));
        }

        if (moreButton != null) {
            moreButton.setOnClickListener(this);
        }

        this.playHandler = playbackManager.queueController;
        downloadManager = ((ContentFragment) dataSource).settings;
    }

    /**
     * Moves and fades the card background.
     *
     * @param dX    the amount the view has been translated in the x-axis
     * @param alpha The alpha value that we will set for the cardBackground
     */
    @Override
    public void onSizeChanged(float dX, float alpha) {
        if (cardBackground != null) {
            cardBackground.setAlpha(alpha);
            cardBackground.setTranslationX(dX);
        }
    }

    public final void bindViews() {

        // The type label starts hidden. Type 2 shows the label and the metadata. Type 1 shows the
        // label and keeps the metadata's space but hides it. Type 0 shows only the metadata. An
        // empty or unknown type leaves the label hidden and the metadata visibility as it was.
        if (episodeTypeView != null && metadataView != null) {
            episodeTypeView.setVisibility(View.GONE);
            String eType = entity.getEpisodeType();
            if (!AppHelpers.isNullOrEmpty(eType)) {

                EpisodeTypeView.EpisodeType episodeType = EpisodeTypeView.EpisodeType.findEpisodeType(eType);
                if (episodeType != null) {
                    // The switch is keyed on ordinal, so reordering the enum constants changes
                    // which branch each type takes.
                    switch (episodeType.ordinal()) {
                        case 2:
                            episodeTypeView.setVisibility(View.VISIBLE);
                            metadataView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            episodeTypeView.setVisibility(View.VISIBLE);
                            metadataView.setVisibility(View.INVISIBLE);
                            break;
                        case 0:
                            metadataView.setVisibility(View.VISIBLE);
                            episodeTypeView.setVisibility(View.GONE);
                            break;
                    }
                    episodeTypeView.setText(episodeType);
                }
            }
        }

        if (nameView != null) {
            nameView.setText(entity.getDisplayName());
        }

        if (imageView != null) {
            ImageLoader.loadEntityImage(context, entity, imageView, placeholder);
        }

        if (coverImage != null) {
            ImageLoader.loadEntityImage(context, entity, coverImage, placeholder);
        }

        if (playPauseButton != null) {//Update play/pause button state
            Episode playing = ((ContentFragment) dataSource).playerManager.state.episode;
            // The episode the fragment's player holds is matched by id. Any other card resets both
            // flags, so a recycled card does not show the previous episode's state.
            if (playing != null && playing.getId().equals(entity.getIdentifiers().id)) {
                playPauseButton.setStalled(playing.isStalled());
                playPauseButton.setPlaying(playing.isPlaying());
            } else {
                playPauseButton.setStalled(false);
                playPauseButton.setPlaying(false);
            }
        }

        if (channelImage != null) {
            ImageLoader.loadChannelImage(context, entity.getChannel(), channelImage, -1, -1);
        }

        if (channelTitle != null) {
            if (!TextUtils.isEmpty(entity.getChannelName())) {
                channelTitle.setVisibility(View.VISIBLE);
                channelTitle.setText(entity.getChannelName());
            } else {
                channelTitle.setVisibility(View.GONE);
            }
        }

        if (downloadButton != null) {
            downloadButton.setOnClickListener(this);
            downloadButton.setState(downloadManager.getDownloadStatus(entity));
            downloadButton.setProgress(downloadManager.getDownloadProgress(entity));
        }

        if (downloadIcon != null) {
            downloadIcon.setState(downloadManager.getDownloadStatus(entity));
            downloadIcon.setProgress(downloadManager.getDownloadProgress(entity));
            // The icon also shows the content length in MB, formatted for the current download
            // status.
            downloadIcon.showSizeInMb(entity.getContentLength(), downloadManager.getDownloadStatus(entity));
        }

        updateProgress();

        if (subtitleView != null) {

            String subtitle;
            // A null subtitle becomes the plain text of empty HTML. If the stripped subtitle
            // equals the name, the description is shown instead; for example, a subtitle "Pilot"
            // on an episode named "Pilot" shows its description.
            if (entity.getSubtitle() == null) {
                subtitle = Html.fromHtml("").toString();
            } else {
                subtitle = Html.fromHtml(entity.getSubtitle()).toString();
            }

            if (subtitle.equals(entity.getName())) {
                subtitle = entity.getDescription();
            }
            subtitleView.setText(subtitle);
        }

        // This resets any swipe offset and fade that onSizeChanged applied, so a reused card
        // starts upright and opaque.
        if (cardBackground != null) {
            cardBackground.setTranslationX(0);
            cardBackground.setAlpha(1);
        }

        if (padlockImage != null) {
            // This requires getChannel() to return a channel for every bound entity.
            padlockImage.setVisibility(entity.getChannel().isPrivateFeed() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Updates the progress bar and the metadata line.
     */
    public final void updateProgress() {
        // The bar stays hidden unless a consumable state exists and its progress is above zero.
        // The percent is scaled to a fraction, so 45 becomes 0.45.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
            IConsumable state = dataStore.getConsumableCydario(entity.getIdentifiers(), entity.getPublishingDate());
            if (state != null) {
                double progressInPercent = state.getProgressInPercent() / 100d;
                if (progressInPercent > 0d) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgressInPercent(progressInPercent);
                }
            }
        }

        if (metadataView != null) {
            // When the download status is 4, the metadata line shows the download_waiting_for_wifi
            // string instead of date and duration.
            if (downloadManager.getDownloadStatus(entity) == 4) {
                metadataView.setText(R.string.download_waiting_for_wifi);
            } else {

                StringBuilder metadata = new StringBuilder();
                String metadataText = TimeFormatter.formatDateAndDuration(context,
                        entity.getPublishingDate(), entity.getDuration());

                // The prefix is added only when both numbers are positive. Season 2, episode 5
                // gives "S2 E5 · " followed by the formatted date and duration; season 0 gives
                // only the date and duration.
                if (entity.getSeason() > 0 && entity.getEpisode() > 0) {
                    Object[] args = {entity.getSeason(), entity.getEpisode()};
                    String seasonAndEpisode = String.format(Locale.getDefault(), "S%d E%d " + "\u00b7" + " ", args);
                    metadata.append(seasonAndEpisode);
                }

                metadata.append(metadataText);
                metadataView.setText(metadata.toString());
            }
        }
    }

    public String getCydarioId() {
        return entity != null ? entity.getIdentifiers().id : "";
    }

    /**
     * Handles clicks on the play controls, the download button, the more button and the card itself.
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // The queue is rebuilt from this entity and playlist before the listener hears about the
        // play/pause tap.
        if (view == playPauseButton || view == episodeImage) {
            playHandler.updateQueueFrom(entity, getPlaylist());
            entityClickListener.onEntityPlayPauseClicked(entity, this);
            return;
        }
        if (view == downloadButton) {
            int status = downloadManager.getDownloadStatus(entity);
            // Statuses 0 and 1 start a download, 2 asks to remove it, and 3 offers the
            // incomplete-download dialog; any other status does nothing.
            switch (status) {
                case 0:
                case 1:
                    downloadManager.downloadEpisode(((ContentFragment) dataSource).activity, entity);
                    break;
                case 2:
                    DialogUtils.showRemoveEpisodeDialog(((ContentFragment) dataSource).activity, entity, downloadManager);
                    break;
                case 3:
                    DialogUtils.showIncompleteDownloadDialog(((ContentFragment) dataSource).activity, entity, downloadManager);
                    break;
            }
            return;
        }
        if (view == moreButton) {
            entityClickListener.onEntityClick(entity, getPlaylist(), view);
            return;
        }
        // A tap on the card opens the player if this episode is the one loaded there, and
        // otherwise shows its options.
        if (entityClickListener != null) {
            Episode playing = ((ContentFragment) dataSource).playerManager.state.episode;
            if (playing != null && playing.getId().equals(entity.getIdentifiers().id)) {
                entityClickListener.openPlayer(entity);
            } else {
                entityClickListener.onEntityOptionsClicked(entity, this, getPlaylist());
            }
        }
    }

    @Override
    public void onUserConsumingMutated() {
        // The whole card is rebound when consumption changes, but only once a model has been set.
        if (entity != null) {
            bindViews();
        }
    }

    @Override
    public void setModel(Model model) {
        // Callers must pass an CydarioEntity.
        this.entity = (CydarioEntity) model;
        bindViews();
    }
}
