/*
 * Shows a CydarioInfo item in the feed as a single image that can be tapped anywhere on the view.
 * setModel picks the image in this order: the info's own image URL, then its channel's image URL,
 * and for a null model a bundled placeholder. getBling returns whatever was set, including null.
 */
package com.cydario.app.views.player.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.model.Bling;
import com.cydario.playerapi.resources.PlaceholderImages;
import com.cydario.playerapi.image.ImageLoader;
import com.cydario.playerapi.model.entities.CydarioInfo;
import com.cydario.playerapi.model.entities.ChannelEntity;

@SuppressLint("ViewConstructor")
public class FeedCydarioInfoView extends BlingView2 {

    @BindView(R.id.image) ImageView image;

    private CydarioInfo info;

    public FeedCydarioInfoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_acastinfo, this);
        ButterKnife.bind(this);
        // The listener sits on the whole view rather than on the image, as in the other feed
        // views.
        setOnClickListener(this);
    }

    @Override
    public void setModel(Bling model) {
        // Null shows the placeholder; a non-null model that is not an CydarioInfo throws
        // ClassCastException.
        info = (CydarioInfo) model;
        if (info != null) {
            // Fall back to the channel image when the info has none of its own
            String imageUrl = info.getImage();
            if (TextUtils.isEmpty(imageUrl)) {
                ChannelEntity channel = info.getChannel();
                if (channel != null) {
                    // If the channel is null or also has no image, the null or empty URL is still
                    // handed to the loader.
                    imageUrl = channel.getImage();
                }
            }
            ImageLoader.loadWithCallback(context, imageUrl, image, null);
        } else {
            image.setImageResource(PlaceholderImages.fallback_list);
        }
    }

    @Override
    public CydarioInfo getBling() {
        return info;
    }
}
