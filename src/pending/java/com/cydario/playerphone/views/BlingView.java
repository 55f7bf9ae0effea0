/*
 * Full-screen panel that shows a single bling or the episode info picked from the feed, acting as
 * the feed's FeedItemClickListener. showBling builds a content view from the item's type string,
 * releases the previous one and puts the new one in the container. setVisibility is overridden so
 * that hiding releases that view and clears the container. The public activity and player fields
 * must be set before showBling, which does nothing while player is null. Opening a YouTube bling
 * while the player is playing pauses it and sets resumePlayback; hiding the panel resumes playback
 * only if that flag is still set.
 */
package com.cydario.playerphone.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.player.blings.BlingAdtechSponsor;
import com.cydario.player.blings.BlingBanner;
import com.cydario.player.blings.BlingImage;
import com.cydario.player.blings.BlingLink;
import com.cydario.player.blings.BlingYoutube;
import com.cydario.player.core.CydarioApi;
import com.cydario.player.core.Bling2;
import com.cydario.playerapi.manager.PlaybackManager;
import com.cydario.playerapi.model.entities.CydarioInfo;
import com.cydario.playerphone.R;
import com.cydario.playerphone.listeners.FeedItemClickListener;
import com.cydario.playerphone.views.blings.CydarioInfoView;
import com.cydario.playerphone.views.blings.BaseBlingView;
import com.cydario.playerphone.views.blings.BlingAdtechSponsorView;
import com.cydario.playerphone.views.blings.BlingBannerView;
import com.cydario.playerphone.views.blings.BlingImageView;
import com.cydario.playerphone.views.blings.BlingLinkView;
import com.cydario.playerphone.views.blings.BlingYoutubeView;

public class BlingView extends RelativeLayout implements FeedItemClickListener {

    private Animation showAnimation;
    private Animation hideAnimation;

    private Bling2 bling;
    public CydarioEntity entity;
    public CydarioApi player;
    public Activity activity;
    public PlaybackManager manager;
    /**
     * True only when this panel paused the player for a YouTube bling, so hiding resumes only what
     * was paused here.
     */
    private boolean resumePlayback;

    private TextView titleView;
    private RelativeLayout blingContainer;

    public BaseBlingView blingView;

    public BlingView(Context context) {
        super(context);

        init(context);
    }

    public BlingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public BlingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_bling_layout, this);

        blingContainer = (RelativeLayout) findViewById(R.id.blingContainerView);
        titleView = (TextView) findViewById(R.id.menuTitleTextView);

        // The close button hides the panel through the overridden setVisibility, which runs the
        // release and resume steps.
        findViewById(R.id.closeButton).setOnClickListener(view -> onCloseClicked(view));

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    }

    private void onCloseClicked(View v) {
        setVisibility(View.GONE);
    }

    @Override
    public final void showBling(Bling2 item) {
        this.bling = item;
        // A flag left from an earlier show is kept only while the panel is still open; if the
        // panel was hidden in between, the flag is cleared.
        resumePlayback = resumePlayback && getVisibility() == VISIBLE;

        if (item != null && player != null) {
            // Pick the content view matching the bling type
            BaseBlingView contentView;
            switch (item.getType()) {
                case "BlingImage":
                    contentView = new BlingImageView(activity, (BlingImage) item);
                    break;
                case "BlingLink":
                    contentView = new BlingLinkView(activity, (BlingLink) item);
                    break;
                case "BlingYoutube":
                    contentView = new BlingYoutubeView(activity, (BlingYoutube) item);
                    break;
                case "BlingAdtechSponsor":
                    contentView = new BlingAdtechSponsorView(activity, (BlingAdtechSponsor) item);
                    break;
                case "BlingBanner":
                    contentView = new BlingBannerView(activity, (BlingBanner) item);
                    break;
                case "CydarioInfo":
                    contentView = new CydarioInfoView(activity, (CydarioInfo) item);
                    break;
                // Unknown types leave the current content and visibility unchanged.
                default:
                    contentView = null;
                    break;
            }
            if (contentView != null) {
                if (blingView != null) {
                    blingView.release();
                }
                blingView = contentView;
                titleView.setText(player.getName());
                // Needed only when the panel is already visible: in that case
                // setVisibility(VISIBLE) below sees no change and skips its own pause.
                if (getVisibility() == VISIBLE && "BlingYoutube".equals(item.getType()) && player.isPlaying()) {
                    resumePlayback = true;
                    player.pause();
                }

                setVisibility(VISIBLE);
                blingContainer.removeAllViews();
                blingContainer.addView((View) blingView);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Work happens only on a real change, so repeated calls with the same value just pass
        // through to the superclass.
        if (getVisibility() != visibility) {
            if (visibility == VISIBLE) {
                // The animations are null until init has loaded them.
                if (showAnimation != null) {
                    startAnimation(showAnimation);
                }

                if (bling != null && "BlingYoutube".equals(bling.getType()) && player.isPlaying()) {
                    resumePlayback = true;
                    player.pause();
                }
            } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
                if (blingView != null) {
                    blingView.release();
                    blingView = null;
                }

                blingContainer.removeAllViews();
                if (hideAnimation != null) {
                    startAnimation(hideAnimation);
                }

                // Playback resumes only if this panel paused it and the player is not already
                // playing again; the flag is cleared either way.
                if (bling != null) {
                    if (resumePlayback && !player.isPlaying()) {
                        player.play();
                    }
                    resumePlayback = false;
                }
            }
        }

        super.setVisibility(visibility);
    }
}
