/*
 * Shows the popular list: it sets the toolbar title, binds the mini player container, and adds a
 * PopularListFragment to contentLayout on first creation only.
 */
package com.cydario.app;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.ui.listeners.PopularListFragment;

public class TrendingActivity extends BaseActivity {

  public static final int UNSET = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trending);
    getWindow().setBackgroundDrawable(null);
    miniPlayerContainer = (RelativeLayout) findViewById(R.id.miniPlayerContainer);
    setupToolbar(getString(R.string.page_popular_title));
    // After recreation the fragment manager restores the fragment itself; adding it again would
    // put a second list in contentLayout.
    if(savedInstanceState==null) {
      PopularListFragment chartListFragment = new PopularListFragment();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

      // Arguments are, in order: enter, exit, pop-enter and pop-exit animations.
      beginTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top, R.anim.slide_in_from_top, R.anim
              .slide_out_to_bottom);
      beginTransaction.add(R.id.contentLayout, chartListFragment);
      beginTransaction.commit();
    }
  }
}
