/*
 * Shows an image ad: it loads the ad image into an ImageView, shows a countdown set by the
 * presenter, and opens the banner click URL when the image is tapped. The constructor registers
 * this view as the presenter's listener, and release removes it, so countdown calls stop reaching
 * a released view.
 */
package com.cydario.app.views.player.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.logging.Logger;
import com.cydario.nativeapp.R;
import com.cydario.player.tracking.AdTracker;
import com.cydario.playerapi.ads.session.AdSession;
import com.cydario.playerapi.ads.session.AdViewCallbacks;
import com.cydario.playerapi.ads.presenter.ImageAdPresenter;
import com.cydario.playerapi.image.ImageLoader;

@SuppressLint("ViewConstructor")
public class AdImageView extends AdBaseView implements AdViewCallbacks.AdViewListener {
    static final String TAG = AdImageView.class.getSimpleName();

    @BindView(R.id.adImageView)
    ImageView adImageView;
    @BindView(R.id.duration)
    TextView duration;
    Context context;
    AdTracker tracker;
    private ImageAdPresenter adPresenter;

    public AdImageView(Context context, AdSession adSession) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.ad_view_image, this);
        ButterKnife.bind(this);
        this.context = context;
        this.tracker = adSession.getTracker();
        // The session must be an ImageAdPresenter, or the cast throws ClassCastException.
        this.adPresenter = (ImageAdPresenter) adSession;
        ImageLoader.load(context, adPresenter.tracker.getImageUrl(), adImageView);
        // The countdown stays blank until the first setCountdown call.
        duration.setText("");
        adPresenter.listener = this;
        adImageView.setOnClickListener(view -> openBannerUrl());
    }

    @Override
    public final void setCountdown(int seconds) {
        duration.setText(String.valueOf(seconds));
    }

    @Override
    public final void release() {
        adPresenter.listener = null;
    }

    /**
     * Any failure to parse the URL or start the activity is logged and swallowed. The click is
     * tracked only after startActivity returns, so failed launches are not counted.
     */
    private void openBannerUrl() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(tracker.getBannerClickUrl()));
            context.startActivity(intent);
            tracker.trackBannerClick();
        } catch (Exception e) {
            Logger.error(TAG, "Unable to open banner url e: " + e);
        }
    }
}
