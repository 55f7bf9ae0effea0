/*
 * Shows a bling image in a zoomable view with an expandable description. The constructor chooses
 * the image source and URL, then wires the description's expand listener. Each expand start fades
 * a translucent overlay, and the end of that fade either makes the overlay forward taps or hides
 * it and fades the gradient background back in. onExpandStateChanged stores the new state in
 * expanded, and performExpandClick reads it.
 */
package com.cydario.app.views.player.bling;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.widgets.ExpandableTextView;
import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingImage;
import com.cydario.playerapi.PlayerApiResources;
import com.cydario.playerapi.util.ApiUrls;
import com.cydario.playerapi.util.ImageUrls;
import com.cydario.playerapi.util.Logger;
import com.d.a.u;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

@SuppressLint("ViewConstructor")
public class BlingImageView extends BlingView2 {
    @BindView(R.id.image)
    ImageViewTouch image;
    @BindView(R.id.expand_text_view)
    ExpandableTextView description;

    @BindView(R.id.blingTextBackground)
    View blingTextBackground;

    /**
     * Typed as Activity rather than Context because the resize branch needs getWindowManager() to
     * read the screen size.
     */
    private Activity context;

    /**
     * Stays false until the description reports its first expand-state change.
     */
    private boolean expanded = false;

    public BlingImageView(final Activity context, BlingImage bling) {
        super(context);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.player_bling_image, this);

        ButterKnife.bind(this);

        image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        String imagePath = bling.getImage();
        // A null or empty image path uses the packaged fallback_list drawable and builds no URL.
        if (TextUtils.isEmpty(imagePath)) {
            u.a(this.context).a(PlayerApiResources.Drawable.fallback_list).a(image, null);
        } else {
            String url;
            // When needsBaseUrl is true, the path only gets the API base URL in front of it and no
            // size parameters.
            if (ImageUrls.needsBaseUrl(imagePath)) {
                url = ApiUrls.baseUrl() + imagePath;
            } else {
                // request the image scaled to the screen size
                DisplayMetrics metrics = new DisplayMetrics();
                this.context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Example: on a 1080x1920 screen this yields the resize URL followed by
                // "&w=1080&h=1920&fit=in".
                url = ImageUrls.toResizeUrl(imagePath) + "&w=" + metrics.widthPixels + "&h=" + metrics.heightPixels
                        + "&fit=in";
            }
            Logger.log("IMAGE_UTIL", "url= " + url);
            u.a(this.context).a(url).a(image, null);
        }

        description.setText(bling.getDescription());
        description.setOnExpandStateChangeListener(new ExpandableTextView.ExpandStateListener() {
            @Override
            public void onExpandStarted(final boolean expanded) {
                // Expanding drops the gradient background at once; it comes back only when a
                // collapse fade ends.
                if (expanded) {
                    description.setBackground(null);
                }

                // Expanding fades the overlay from 0.4 to full alpha, while collapsing fades it
                // from 0.7 to 0.1, each over 250 ms with no repeat.
                float alphaStart = expanded ? .4f : .7f;
                float alphaEnd = expanded ? 1f : .1f;

                AlphaAnimation alphaAnimation = new AlphaAnimation(alphaStart, alphaEnd);
                alphaAnimation.setDuration(250);
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This reads the callback's expanded parameter, which shadows the field,
                        // so the branch follows the state this fade was started for.
                        if (expanded) {
                            // While the description is expanded, taps on the overlay are passed on
                            // as a click on the description.
                            blingTextBackground.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    description.performClick();
                                }
                            });
                        }
                        else {
                            blingTextBackground.setOnClickListener(null);

                            blingTextBackground.setVisibility(GONE);

                            description.setBackground(getResources().getDrawable(R.drawable.bling_image_gradient_bottom_bg));

                            Drawable bgDrawable = description.getBackground();

                            // The new gradient drawable's alpha runs from 0 to 255 over 300 ms, so
                            // the background fades in instead of appearing at once.
                            ObjectAnimator animator = ObjectAnimator
                                    .ofPropertyValuesHolder(bgDrawable,
                                            PropertyValuesHolder.ofInt("alpha", 0, 255));
                            animator.setTarget(bgDrawable);
                            animator.setDuration(300);
                            animator.start();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // A collapse leaves the overlay GONE, so it is made visible before the next fade
                // starts.
                blingTextBackground.setVisibility(VISIBLE);
                blingTextBackground.startAnimation(alphaAnimation);
            }

            @Override
            public void onExpandStateChanged(boolean expanded) {
                setExpanded(expanded);
            }
        });
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean performExpandClick() {
        boolean performedClick = false;
        if (expanded) {
            performedClick = true;
            description.performClick();
        }

        return performedClick;
    }
}
