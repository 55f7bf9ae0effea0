/*
 * On each page change in a ChannelFragment pager, rebuilds the activity options menu and sets the
 * last analytics path segment to episodes for page 0 or recommendations for page 1; any other page
 * leaves the path unchanged.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.cydario.app.fragments.ChannelFragment;

public final class ChannelPagerListener implements ViewPager.OnPageChangeListener {
    public final ChannelFragment fragment;

    public ChannelPagerListener(ChannelFragment channelFragment) {
        fragment = channelFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The menu is rebuilt for every selected page, before the page-specific analytics change.
        fragment.activity.invalidateOptionsMenu();
        if (position != 0) {
            if (position == 1) {
                fragment.analytics.replaceLastSegment(".channel.recommendations");
                return;
            }
            return;
        }
        fragment.analytics.replaceLastSegment(".channel.episodes");
    }
}
