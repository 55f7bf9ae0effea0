/*
 * Shows the closing bumper: it inflates a logo layout and, 100 ms later, sets the logo image and
 * plays a scale animation. The animation's final frame is kept because fillAfter is set.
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

public class AdPostBumperView extends AdBaseView {
    @BindView(R.id.logoImageView)
    ImageView logoImageView;

    public AdPostBumperView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.ad_view_post_bumper, this);
        ButterKnife.bind(this);
        // The image is set and the animation started inside the posted runnable, so nothing is
        // shown on the logo view for the first 100 ms.
        logoImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                logoImageView.setImageResource(R.drawable.ad_logo);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_pre_bumper_image);
                animation.setFillAfter(true);
                logoImageView.startAnimation(animation);
            }
        }, 100L);
    }
}
