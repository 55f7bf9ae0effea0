/*
 * Compact player bar that shows what its presenter pushes through the contract methods: playing or
 * paused, stalled, progress, time left, title and cover. Fields marked with BindView are filled
 * from child views before use. A tap on play/pause either opens an entity through the player
 * listener and toggles the current player, or, when there is no player, asks to open the holder's
 * entity. The presenter must be non-null when the button is tapped, because the click handler
 * reads it without a check.
 */
package com.cydario.app.player.mini;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydario.app.widgets.GradientProgressBar;
import com.cydario.app.widgets.PlayButtonSmall;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.ads.model.PlayerAdState;
import com.cydario.playerapi.ads.AdType;
import com.cydario.playerapi.tracking.EventTracker;
import com.cydario.playerphone.listeners.EntityClickListener;
import com.cydario.playerphone2.utils.ImageLoader;
import com.cydario.playerphone2.utils.TimeFormatter;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class MinimizedPlayerView extends RelativeLayout implements MiniPlayerPresenter.MiniPlayerContract {
    /**
     * Starts at 0 until setDuration runs, so earlier progress updates compute time left as the
     * negated position.
     */
    private double duration;
    private MiniPlayerPresenter presenter;
    @BindView(R.id.play_pause_button)
    PlayButtonSmall playPauseButton;
    @BindView(R.id.coverImageView)
    ImageView coverImageView;
    @BindView(R.id.episodeTextView)
    CydarioTextView title;
    @BindView(R.id.timeLeftTextView)
    CydarioTextView timeLeftTextView;
    @BindView(R.id.progressBar)
    GradientProgressBar progressBar;

    /**
     * When null, loadEntity drops every open request without effect.
     */
    private EntityClickListener playerListener;

    protected MinimizedPlayerView(Context context) {
        super(context);
    }

    public void setInitialPlayState(boolean isPlaying) {
        playPauseButton.setInitialState(isPlaying);
    }

    @Override
    public final void showPlaying() {
        playPauseButton.setPlaying(true);
    }

    @Override
    public final void showPaused() {
        playPauseButton.setPlaying(false);
    }

    @Override
    public final void updateProgress(double currentPosition, double progressInPercent) {
        progressBar.setProgressInPercent(progressInPercent);
        timeLeftTextView.setText(TimeFormatter.formatTimeLeft(duration - currentPosition));
    }

    @Override
    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public void setTitle(@StringRes int title) {
        this.title.setText(title);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setStalled(boolean isLoading) {
        playPauseButton.setStalled(isLoading);
    }

    @Override
    public void setCoverImage(String url) {
        ImageLoader.loadUrl(getContext(), url, coverImageView);
    }

    @Override
    public void setCoverImage(@DrawableRes int resourceId) {
        coverImageView.setImageResource(resourceId);
    }

    /**
     * With a player, the entity opens only if the player isn't loaded yet or, during an ad, only
     * for a video ad, and the player is toggled in either case. Without a player, the holder's
     * entity is opened instead.
     */
    @OnClick(R.id.play_pause_button)
    public void playPauseButtonClicked() {
        if (presenter.player != null) {
            // Default for the non-ad case: open the entity only when nothing is loaded yet.
            boolean shouldShowEntity = !presenter.player.isLoaded();
            if (presenter.player.isShowingAd()) {
                // while an ad plays, only a video ad opens the entity
                PlayerAdState adState = presenter.adHandler.session.currentAd;
                shouldShowEntity = adState != null && adState.getType() == AdType.VIDEO;
            }
            if (shouldShowEntity) {
                // A play is tracked only for an unloaded player; a video ad with a loaded player
                // opens the entity without tracking.
                if (!presenter.player.isLoaded()) {
                    // Tracks the holder's entity when it has one, otherwise an entity built from
                    // the player.
                    EventTracker.getInstance().trackPlay(presenter.entityHolder.getEntity() != null
                            ? presenter.entityHolder.getEntity() : new CydarioEntity(presenter.player));
                }
                // Opens an entity built from the player, not the holder's entity, and does so
                // before the player is toggled.
                presenter.view.loadEntity(new CydarioEntity(presenter.player));
            }
            presenter.player.togglePlayPause();
            return;
        }
        // The holder's entity may be null here, and loadEntity ignores that case.
        presenter.view.loadEntity(presenter.entityHolder.getEntity());
    }

    @Override
    public final void loadEntity(CydarioEntity cydarioEntity) {
        if (cydarioEntity == null) {
            return;
        }

        if (playerListener != null) {
            // Passes this view as the source of the open request.
            playerListener.openEntity(cydarioEntity, this);
        }
    }
}
