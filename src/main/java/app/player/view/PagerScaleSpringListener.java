/*
 * Shrinks the feed view's view pager as the spring moves, applying one factor to both X and Y on
 * each update so the pager keeps its proportions.
 */
package app.player.view;

import androidx.viewpager.widget.ViewPager;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.PlayerFeedView;

/**
 * Spring listener which calculates spring scaling for the viewpager.
 */
public final class PagerScaleSpringListener extends com.facebook.rebound.SimpleSpringListener {
    public final PlayerFeedView view;

    public PagerScaleSpringListener(PlayerFeedView view) {
        super();
        this.view = view;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        // Same mapping as for the image: a spring value of 0.2 gives 0.9, and a value of 1 halves
        // the pager.
        float scale = 1.0F - (float) spring.getCurrentValue() * 0.5F;
        ViewPager viewPager = (ViewPager) view._$_findCachedViewById(R.id.viewPager);
        viewPager.setScaleX(scale);
        ViewPager samePager = (ViewPager) view._$_findCachedViewById(R.id.viewPager);
        samePager.setScaleY(scale);
    }
}
