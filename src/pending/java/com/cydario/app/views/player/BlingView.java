/*
 * Overlay that shows one bling as a detail view chosen by its type string, and keeps the player's
 * playback in step with it. showBling records the item, reports it to analytics, builds the
 * matching view, pauses the player for YouTube blings and makes the overlay visible. The
 * overridden setVisibility handles every change: showing fades in and pauses for YouTube, and
 * hiding releases the detail view, fades out and resumes playback only if this view paused it.
 * player, activity and entity are public fields filled in from outside; showBling does nothing
 * visible without player, and non-CydarioInfo items read entity.
 */
package com.cydario.app.views.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.views.player.bling.BlingCydarioInfoView;
import com.cydario.app.views.player.bling.BlingBannerView;
import com.cydario.app.views.player.bling.BlingImageView;
import com.cydario.app.views.player.bling.BlingLinkView;
import com.cydario.app.views.player.bling.BlingSponsorView;
import com.cydario.app.views.player.bling.BlingView2;
import com.cydario.app.views.player.bling.BlingYoutubeView;
import com.cydario.app.views.player.listener.OnFeedItemClickedListener;
import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingAdtechSponsor;
import com.cydario.player.blings.BlingBanner;
import com.cydario.player.blings.BlingImage;
import com.cydario.player.blings.BlingLink;
import com.cydario.player.blings.BlingYoutube;
import com.cydario.player.core.CydarioPlayer;
import com.cydario.player.core.Bling;
import com.cydario.playerapi.analytics.Analytics;
import com.cydario.playerapi.log.Logger;
import com.cydario.playerapi.manager.ContentManager;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.playerapi.model.entities.CydarioInfo;
import com.cydario.playerapi.model.entities.ChannelEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BlingView extends RelativeLayout implements OnFeedItemClickedListener {
    public CydarioPlayer player;

    public Activity activity;

    public CydarioEntity entity;

    public ContentManager playerManager;

    @OnClick(R.id.closeButton)
    public void closeButton(View v) {
        setVisibility(GONE);
    }

    @BindView(R.id.blingContainerView)
    RelativeLayout blingContainerView;
    @BindView(R.id.menuTitleTextView)
    TextView menuTitleTextView;
    /**
     * The detail view on screen; it is released whenever it is replaced or the overlay is hidden.
     */
    public BlingView2 currentBling;

    /**
     * setVisibility reads this field to decide whether to pause or resume.
     */
    private Bling currentItem;

    private Animation fadeOut;
    private Animation fadeIn;

    public BlingView(Context context) {
        super(context);
        init(context);
    }

    public BlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_bling_layout, this);
        ButterKnife.bind(this);
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
    }

    /**
     * True only while playback is paused because of this overlay; it is cleared after each hide of
     * a shown item.
     */
    private boolean pausedByUs;

    @Override
    public final void showBling(Bling item) {
        // currentItem is set even when the item or player is null. The flag is kept while the view
        // stays visible, so a later hide resumes the playback this view paused.
        currentItem = item;
        pausedByUs = pausedByUs && getVisibility() == VISIBLE;
        if (item != null && player != null) {
            // CydarioInfo items are not reported to analytics.
            if (!"CydarioInfo".equals(item.getType())) {
                ChannelEntity channel = entity.getChannel();
                // With no channel, categories are reported as an empty string.
                String categories = channel != null ? channel.getCategoriesAsString() : "";
                Analytics analytics = Analytics.getInstance();
                String id = item.getId();
                double start = item.getStart();
                String type = item.getType();
                try {
                    JSONObject object = new JSONObject();
                    // Property names come from the player API's string resources and are read
                    // through the Analytics context.
                    object.put(analytics.context.getString(com.cydario.playerapi.R.string.mixpanel_property_bling_id), id);
                    object.put(analytics.context.getString(com.cydario.playerapi.R.string.mixpanel_property_bling_start), start);
                    object.put(analytics.context.getString(com.cydario.playerapi.R.string.mixpanel_property_bling_type), type);
                    object.put(analytics.context.getString(com.cydario.playerapi.R.string.mixpanel_property_categories), categories);
                    analytics.track(com.cydario.playerapi.R.string.mixpanel_track_interacted_with_bling, object);
                } catch (JSONException e) {
                    Logger.error(Analytics.TAG, "Unable to send bling interaction e: " + e);
                }
            }
            Activity activity = this.activity;
            BlingView2 blingView = null;
            if (item != null) {
                // An unknown type leaves blingView null. currentBling is then kept, and nothing
                // new is shown or made visible.
                switch (item.getType()) {
                    case "BlingImage":
                        blingView = new BlingImageView(activity, (BlingImage) item);
                        break;
                    case "BlingLink":
                        blingView = new BlingLinkView(activity, (BlingLink) item);
                        break;
                    case "BlingYoutube":
                        blingView = new BlingYoutubeView(activity, (BlingYoutube) item);
                        break;
                    case "BlingAdtechSponsor":
                        blingView = new BlingSponsorView(activity, (BlingAdtechSponsor) item);
                        break;
                    case "BlingBanner":
                        blingView = new BlingBannerView(activity, (BlingBanner) item);
                        break;
                    case "CydarioInfo":
                        blingView = new BlingCydarioInfoView(activity, (CydarioInfo) item);
                        break;
                }
            }
            if (blingView != null) {
                // The old detail view is released only once a new one exists, so an unknown type
                // leaves it on screen.
                if (currentBling != null) {
                    currentBling.release();
                }
                currentBling = blingView;
                menuTitleTextView.setText(player.getName());
                // The pause happens here only if the overlay is already visible. Otherwise the
                // setVisibility(VISIBLE) call below pauses instead, because currentItem has
                // already been set.
                if (getVisibility() == VISIBLE && "BlingYoutube".equals(item.getType()) && player.isPlaying()) {
                    pausedByUs = true;
                    player.pause();
                }
                setVisibility(VISIBLE);
                // The container then holds only the new detail view.
                blingContainerView.removeAllViews();
                blingContainerView.addView(currentBling);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Fades, releases and play/pause run only on a real change, but super is always called.
        if (getVisibility() != visibility) {
            if (visibility == VISIBLE) {
                if (fadeIn != null) {
                    startAnimation(fadeIn);
                }
                // Shown YouTube blings pause the player, and the flag records that this overlay
                // did it.
                if (currentItem != null && "BlingYoutube".equals(currentItem.getType())) {
                    if (player.isPlaying()) {
                        pausedByUs = true;
                        player.pause();
                    }
                }
            } else if (visibility == INVISIBLE || visibility == GONE) {
                // Hiding drops the detail view, so the next showBling builds a fresh one.
                if (currentBling != null) {
                    currentBling.release();
                    currentBling = null;
                }
                blingContainerView.removeAllViews();
                if (fadeOut != null) {
                    startAnimation(fadeOut);
                }
                if (currentItem != null) {
                    // Example: a YouTube bling shown during playback pauses the player and sets
                    // the flag; the close button then hides the overlay, plays again and clears
                    // the flag. If the user already resumed playback, play is not called again.
                    if (pausedByUs && !player.isPlaying()) {
                        player.play();
                    }
                    pausedByUs = false;
                }
            }
        }
        super.setVisibility(visibility);
    }
}
