/*
 * Shows a banner bling in the feed. The constructor inflates the shared feed layout, binds the
 * image, text and icon views, and listens for taps on the image only. setModel loads the banner
 * URL into the image and shows a fixed sponsor message instead of any model text. getBling returns
 * the last model set.
 */
package com.cydario.app.views.player.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingBanner;
import com.cydario.player.model.Bling;
import com.cydario.playerapi.image.ImageLoader;

/**
 * Only the Context constructor exists, so this view is built in code rather than inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class FeedBannerView extends BlingView2 {

    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.blingText) TextView blingTextView;
    @BindView(R.id.blingIcon) ImageView blingIcon;

    private BlingBanner bling;

    public FeedBannerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_layout, this);
        ButterKnife.bind(this);
        imageView.setOnClickListener(this);
    }

    @Override public void setModel(Bling model) {
        // The model must be a non-null BlingBanner, or the cast or the URL lookup throws.
        bling = (BlingBanner) model;
        ImageLoader.load(context, bling.getBannerUrl(), imageView);

        blingTextView.setText(R.string.message_from_our_sponsor);

        if (blingIcon != null) {
            blingIcon.setImageResource(R.drawable.bling_icon_link);
        }
    }

    @Override
    public BlingBanner getBling() {
        return bling;
    }
}
