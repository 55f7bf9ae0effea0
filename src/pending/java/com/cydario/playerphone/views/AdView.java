/*
 * Shows an ad inside the layout inflated from player_ad_view. An AdPresenter, created in init,
 * drives it by calling back through showAd, showBling and setAdView. The ad and the bling feed
 * take turns on screen: showing one hides the other, so the public blingFeed field must be
 * assigned before those callbacks arrive. An info overlay fades in through showAdInfo and hides
 * itself three seconds later, through a runnable posted to a main-thread handler.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.cydario.playerphone.R;
import com.cydario.playerphone.presenters.AdPresenter;

public class AdView extends RelativeLayout implements AdPresenter.Callback {

    private Handler handler;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    public AdPresenter presenter;
    private RelativeLayout adContainer;
    private RelativeLayout adInfoContainer;
    public BlingFeed blingFeed;

    public AdView(Context context) {
        super(context);

        init(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Kept in a field so that showAdInfo can remove this same instance from the handler before
     * rescheduling it.
     */
    private Runnable hideRunnable = () -> hideAdInfo();

    private void hideAdInfo() {
        adInfoContainer.setVisibility(GONE);
        adInfoContainer.clearAnimation();
        adInfoContainer.startAnimation(fadeOutAnimation);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_ad_view, this);
        adContainer = (RelativeLayout) findViewById(R.id.adContainer);
        adInfoContainer = (RelativeLayout) findViewById(R.id.adInfoContainer);
        presenter = new AdPresenter(context, this);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        // Bound to the main looper, so the delayed hide touches the views on the UI thread
        // whichever thread calls showAdInfo.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void showAd() {
        setVisibility(VISIBLE);
        blingFeed.setVisibility(GONE);
    }

    @Override
    public final void showBling() {
        setVisibility(GONE);
        blingFeed.setVisibility(VISIBLE);
    }

    @Override
    public void setAdView(AdContentView adView) {
        // A null view leaves the current ad in place; otherwise the previous content is replaced.
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Returns whether the ad view itself is visible. The info only fades in when it is currently
     * GONE, and then any pending hide is cancelled and rescheduled for 3000 ms; an overlay that is
     * already showing keeps its earlier timer.
     */
    public final boolean showAdInfo() {

        if (getVisibility() == VISIBLE) {

            if (adInfoContainer.getVisibility() == GONE) {
                adInfoContainer.setVisibility(VISIBLE);
                adInfoContainer.clearAnimation();
                adInfoContainer.startAnimation(fadeInAnimation);

                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 3000);
            }

            return true;
        }

        return false;
    }

}
