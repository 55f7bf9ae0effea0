package app.player.ui.list;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager callback without any members of its own.
 */
public final class EmptyPageChangeListener implements ViewPager.k {
}
