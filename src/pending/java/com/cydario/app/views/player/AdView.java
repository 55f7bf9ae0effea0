/*
 * Hosts one ad view inside a container, with a close button, and acts as the view side of an
 * AdPresenter. Each constructor runs init, which inflates the layout, binds the fields and creates
 * the presenter with this view. The presenter can then supply an ad through setAdView and toggle
 * show and hide, and the close button hands control back to it.
 */
package com.cydario.app.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.views.player.ads.AdBaseView;
import com.cydario.nativeapp.R;

public class AdView extends RelativeLayout implements AdPresenter.AdPresenterView {

    public AdPresenter controller;

    @BindView(R.id.adContainer)
    RelativeLayout adContainer;

    public AdView(Context context) {
        super(context);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_ad_view, this);
        ButterKnife.bind(this);
        // The presenter is created after binding, so adContainer is already set when the presenter
        // receives this view.
        controller = new AdPresenter(context, this);
    }

    @OnClick(R.id.closeButton)
    public void closeButton(View v) {
        controller.close();
    }

    @Override
    public void setAdView(AdBaseView adView) {
        // A null ad leaves the current ad in place.
        if (adView != null) {
            // Clearing first keeps at most one ad in the container.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public final void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide() {
        setVisibility(View.GONE);
    }
}
