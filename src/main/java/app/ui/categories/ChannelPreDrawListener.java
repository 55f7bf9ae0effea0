/*
 * Waits to load a channel card's image until just before the card's image view is drawn, then
 * fades in the follow button. The listener removes itself first, so each registration does this
 * work once. Returning true lets the current draw pass go ahead.
 */
package app.ui.categories;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cydario.nativeapp.R;

import app.ui.ImageLoader;

import app.util.AppHelpers;

public class ChannelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ChannelCardView itemView;

    public ChannelPreDrawListener(ChannelCardView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onPreDraw() {
        // Without this removal, the image would be loaded again and the fade restarted on every
        // later frame.
        itemView.recommendationImage.getViewTreeObserver().removeOnPreDrawListener(this);

        ImageLoader.loadChannelImage(itemView.getContext(), itemView.channel, itemView.recommendationImage, -1, -1);

        if (itemView.followButtonRecommendation != null) {
            // The follow button fades in only when AppHelpers.isNullOrEmpty is false for the channel id; otherwise it
            // is made invisible.
            if (!AppHelpers.isNullOrEmpty(itemView.channel.getId())) {
                Animation followButtonInAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.round_follow_button_fade_in);
                itemView.followButtonRecommendation.startAnimation(followButtonInAnimation);
            } else {
                // INVISIBLE hides the button but keeps its layout space, so the card does not
                // reflow when there is no channel id.
                itemView.followButtonRecommendation.setVisibility(View.INVISIBLE);
            }
        }
        return true;
    }
}
