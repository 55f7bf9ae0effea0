/*
 * Builds the home screen as a ViewPager tied to the host activity's tab bar, then opens it on the
 * library page or the discover page. onCreateView sets up the adapter, a page listener and the
 * tabs before it picks the first page. Each page change sends an analytics event and rebuilds the
 * options menu. onPrepareOptionsMenu then shows the page-0 menu items only while page 0 is
 * current.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.adapters.HomePagerAdapter;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.EventTracker;
import com.cydario.playerapi.settings.AppSettings;

/**
 * Hosts the home pager. Page 0 is the library ("my cydario") page and page 1 is discover, matching
 * selectMyCydarioTab and selectDiscoverTab.
 */
public class HomeFragment extends BaseFragment {

  /**
   * ButterKnife assigns this in onCreateView, so it is null before that call.
   */
  @BindView(R.id.homeViewPager) ViewPager viewPager;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);

    ButterKnife.bind(this, rootView);

    HomePagerAdapter adapter =
        new HomePagerAdapter(activity.getSupportFragmentManager(), activity);
    // Keeps up to three pages on each side of the current one alive instead of recreating them
    // when they leave the screen.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Makes onPrepareOptionsMenu run again, so the filter and add items follow the new page.
        activity.invalidateOptionsMenu();
        int event;
        // Page 1 sends the discover event. Every other position, including 0, sends the feed
        // event. The current screen orientation is passed with it.
        if (position == 1) {
          event = R.string.event_page_discover;
        } else {
          event = R.string.event_page_feed;
        }

        EventTracker.getInstance().track(event, getResources().getConfiguration().orientation);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    CydarioActivity cydarioActivity = (CydarioActivity) activity;
    // Assumes the host is an CydarioActivity; any other host throws ClassCastException. The tabs
    // mirror the pager's adapter, so this must follow setAdapter.
    cydarioActivity.tabLayout.setupWithViewPager(viewPager);

    // Runs after the listener is added, so a page change made here also goes through
    // onPageSelected.
    selectInitialPage();

    // Without this, the fragment's onPrepareOptionsMenu is not called.
    setHasOptionsMenu(true);

    return rootView;
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    MenuItem item = menu.findItem(R.id.action_filter_type);
    // An item missing from the current menu is skipped rather than dereferenced.
    if (item != null) {
      item.setVisible(isFirstPageSelected());
    }

    item = menu.findItem(R.id.action_add_rss_type);
    if (item != null) {
      // Shown only when the feature flag is on and page 0 is current.
      item.setVisible(AppSettings.Flags.featureEnabled && isFirstPageSelected());
    }
  }

  private boolean isFirstPageSelected() {
    return viewPager.getCurrentItem() == 0;
  }

  /**
   * Picks the start page from the host's intent. A deepLinkView extra equal to "Discover", or an
   * empty library, opens discover; otherwise page 0 opens. Example: no extra and 3 library items
   * gives page 0. With no activity or no intent, the pager is left as it is.
   */
  public final void selectInitialPage() {
    if (activity != null && activity.getIntent() != null) {
      // Comparing from the literal means a missing extra counts as no deep link instead of
      // throwing.
      boolean homeDeeplink = "Discover".equals(activity.getIntent().getStringExtra("deepLinkView"));
      if (!homeDeeplink && libraryProvider.getItems().size() > 0) {
        selectMyCydarioTab();
      } else {
        selectDiscoverTab();
      }
    }
  }

  private void selectMyCydarioTab() {
    screenTracker.track(".myacast");
    // Passing false jumps straight to the page with no scroll animation.
    viewPager.setCurrentItem(0, false);
  }

  private void selectDiscoverTab() {
    screenTracker.track(".discover");
    viewPager.setCurrentItem(1, false);
  }
}
