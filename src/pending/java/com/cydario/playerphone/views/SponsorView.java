/*
 * Shows a companion ad view in place of the bling feed while a sponsor is active. SponsorPresenter
 * is created with this view as its callback. setActive(true) puts a fresh companion view into the
 * container; when that view's listener fires while still active, this view is shown and the feed
 * is hidden. setActive(false) reverses this: it hides the view, shows the feed, empties the
 * container and detaches the listener. blingFeed is public and must be assigned before either path
 * runs.
 */
package com.cydario.playerphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydario.player.model.CydarioApi;
import com.cydario.playerphone.R2;
import com.cydario.playerphone.presenters.SponsorPresenter;
import com.obleno.sdk.companionView.OblenoCompanionView;

public class SponsorView extends RelativeLayout implements SponsorPresenter.SponsorCallback {

    public SponsorPresenter presenter;
    public LinearLayout container;
    private OblenoCompanionView companionView;
    public BlingFeed blingFeed;
    private Animation fadeInAnimation;
    /**
     * Read by the companion listener, so a callback that arrives after deactivation does not show
     * the view again.
     */
    private boolean isActive;

    public SponsorView(Context context) {
        super(context);
        init(context);
    }

    public SponsorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SponsorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R2.Layout.player_sponsor_view, this);
        container = (LinearLayout)findViewById(R2.Id.oblenoCompanionViewContainer);
        isActive = false;
        presenter = new SponsorPresenter(this);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R2.Anim.fade_in);
    }

    @Override
    public void setActive(boolean active) {
        isActive = active;
        if (active) {
            // Removes any earlier companion view, so the container holds at most one.
            container.removeAllViews();
            companionView = new OblenoCompanionView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            companionView.setLayoutParams(layoutParams);
            companionView.setCompanionListener(new CompanionListener());
            container.addView(companionView);
        }
        else {
            // Hides this view and shows the feed at once, without waiting for any callback.
            SponsorView.this.setVisibility(View.GONE);
            blingFeed.setVisibility(View.VISIBLE);
            container.removeAllViews();
            clearCompanionListener();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The fade-in runs only when the view changes from not visible to VISIBLE, so repeated
        // VISIBLE calls do not restart it.
        if (getVisibility() != visibility && visibility == View.VISIBLE){
            startAnimation(fadeInAnimation);
        }
        super.setVisibility(visibility);
    }

    public void setCydario(CydarioApi cydario) {
        // This only activates. A non-sponsor cydario leaves the current state unchanged.
        if (cydario.isShowingSponsor()) {
            presenter.callback.setActive(true);
        }
    }

    final public void clearCompanionListener() {
        if (companionView != null) {
            companionView.setCompanionListener(null);
        }
    }

    /**
     * Installed on each new companion view; after the base handling it shows this view and hides
     * the feed, but only while isActive is still true.
     */
    final class CompanionListener extends com.obleno.sdk.companionView.a_2 {

        @Override
        public final void a(OblenoCompanionView view) {
            super.a(view);
            if (isActive) {
                setVisibility(View.VISIBLE);
                blingFeed.setVisibility(View.INVISIBLE);
            }
        }
    }
}
