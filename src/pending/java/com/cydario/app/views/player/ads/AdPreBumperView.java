/*
 * Shows the opening bumper: it inflates its layout and immediately starts the scale animation on
 * the logo view. fillAfter keeps the logo at its final scaled size when the animation ends.
 */
package com.cydario.app.views.player.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;

public class AdPreBumperView extends AdBaseView {
    @BindView(R.id.logoImageView)
    ImageView logoImageView;

    public AdPreBumperView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ad_view_pre_bumper, this);
        ButterKnife.bind(this);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_pre_bumper_image);
        animation.setFillAfter(true);
        logoImageView.startAnimation(animation);
    }
}
