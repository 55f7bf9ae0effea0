/*
 * Inflates a layout that holds one image view into this view, keeps that image view, and loads a
 * channel's picture into it through the shared image loader.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;

import app.ui.ImageLoader;

public class ChannelImage extends RelativeLayout {
    public ImageView imageView;
    public ChannelImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this view as the root attaches the inflated children to it, which is what lets
        // findViewById on the next line find the inner image.
        LayoutInflater.from(context).inflate(R.layout.channel_image, this);
        imageView = (ImageView) findViewById(R.id.image);
    }

    public void loadChannel(ChannelEntity channel) {
        // The image view comes from the constructor, so a channel can be loaded any time after
        // construction.
        ImageLoader.loadChannelImage(getContext(), channel, imageView, -1, -1);
    }
}
