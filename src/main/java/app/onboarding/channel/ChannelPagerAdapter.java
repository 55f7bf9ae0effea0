/*
 * Supplies the tabs of a channel screen to a pager. When the model reports a private feed there
 * are two pages (episodes list, about); otherwise there are three (episodes list, recommendations,
 * about). The flag read in the constructor drives getCount, getItem and getPageTitle together, so
 * all three must keep the same number and order of cases. Each page is a new fragment that
 * receives the adapter's arguments bundle, and page titles come from string resources.
 */
package app.onboarding.channel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.deeplink.ChannelViewModel2;
import app.ui.listeners.ChannelAboutFragment;
import app.ui.listeners.ChannelListFragment;
import app.ui.listeners.ChannelRecommendationsFragment;

import com.cydario.nativeapp.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

  public Resources resources;
  /**
   * The same Bundle instance is handed to every fragment that getItem creates.
   */
  public Bundle arguments;
  /**
   * Set from isPrivateFeed() in the constructor. True selects the two-page layout and false the
   * three-page one.
   */
  public Boolean hasEpisodes;

  public ChannelPagerAdapter(final FragmentManager fragmentManager, Context context, ChannelViewModel2 model) {
    super(fragmentManager);
    hasEpisodes = model.isPrivateFeed();
    resources = context.getResources();
  }

  @Override
  public int getCount() {
    // Must match the case counts in getItem and getPageTitle. Otherwise the pager asks for a
    // position that returns null or an empty title.
    return hasEpisodes ? 2 : 3;
  }

  @Override
  public Fragment getItem(final int position) {
    // Position 1 is the about page here but the recommendations page in the three-page layout, so
    // the same index maps to a different fragment depending on hasEpisodes.
    if (hasEpisodes) {
      switch (position) {
        case 0:
          ChannelListFragment channelListFragment = new ChannelListFragment();
          channelListFragment.setArguments(arguments);
          return channelListFragment;
        case 1:
          ChannelAboutFragment channelAboutFragment = new ChannelAboutFragment();
          channelAboutFragment.setArguments(arguments);
          return channelAboutFragment;
      }
    } else {
      switch (position) {
        case 0:
          ChannelListFragment channelListFragment = new ChannelListFragment();
          channelListFragment.setArguments(arguments);
          return channelListFragment;
        case 1:
          ChannelRecommendationsFragment channelRecommendationsFragment = new ChannelRecommendationsFragment();
          channelRecommendationsFragment.setArguments(arguments);
          return channelRecommendationsFragment;
        case 2:
          ChannelAboutFragment channelAboutFragment = new ChannelAboutFragment();
          channelAboutFragment.setArguments(arguments);
          return channelAboutFragment;
      }
    }
    // Reached only for a position outside 0..getCount()-1, for example position 2 when hasEpisodes
    // is true.
    return null;
  }

  @Override
  public CharSequence getPageTitle(final int position) {
    if (hasEpisodes) {
      switch (position) {
        case 0:
          return resources.getString(R.string.channel_episodes_title);
        case 1:
          return resources.getString(R.string.channel_about_title);
      }
    } else {
      switch (position) {
        case 0:
          return resources.getString(R.string.channel_episodes_title);
        case 1:
          return resources.getString(R.string.channel_recommendations_title);
        case 2:
          return resources.getString(R.string.channel_about_title);
      }
    }
    // Positions outside the page range get an empty title rather than null.
    return "";
  }
}
