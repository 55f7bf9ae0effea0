/*
 * Shows a sponsor bling in the feed. The constructor inflates the shared feed layout, binds the
 * image and text views, and listens for taps on the image. setModel loads the model's banner URL
 * and shows its description exactly as given, with no HTML conversion, no linkifying and no icon.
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
import com.cydario.player.blings.BlingAdtechSponsor;
import com.cydario.player.model.Bling;
import com.cydario.playerapi.image.ImageLoader;

@SuppressLint("ViewConstructor")
public class FeedSponsorView extends BlingView2 {

    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.blingText) TextView blingTextView;

    private BlingAdtechSponsor bling;

    public FeedSponsorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_layout, this);
        ButterKnife.bind(this);
        imageView.setOnClickListener(this);
    }

    @Override public void setModel(Bling model) {
        // The model must be a non-null BlingAdtechSponsor, or the cast or banner lookup throws.
        bling = (BlingAdtechSponsor) model;
        ImageLoader.load(context, bling.getBannerUrl(), imageView);
        blingTextView.setText(bling.getDescription());
    }

    @Override
    public BlingAdtechSponsor getBling() {
        return bling;
    }
}
