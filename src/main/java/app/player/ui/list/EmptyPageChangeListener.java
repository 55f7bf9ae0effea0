package app.player.ui.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager callback without any members of its own.
 */
public final class EmptyPageChangeListener implements ViewPager.PageTransformer {

    // Leaves every page as the pager lays it out.
    @Override
    public void transformPage(View page, float position) {
    }
}
