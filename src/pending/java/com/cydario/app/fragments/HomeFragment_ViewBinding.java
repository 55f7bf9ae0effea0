/*
 * Assigns HomeFragment's view pager from an inflated layout and clears it again on unbind. Each
 * instance serves one fragment, and a second unbind throws IllegalStateException.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no homeViewPager view of type ViewPager; the quoted field name goes
    // into that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment view = target;
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    view.viewPager = null;
  }
}
