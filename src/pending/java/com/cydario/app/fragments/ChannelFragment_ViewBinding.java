/*
 * Binds the views of ChannelFragment's layout to its fields and wires click handlers on the
 * channel image and the pass headline. Those handlers call the fragment methods of the same names.
 * The two clicked views are also kept in this class's own fields so unbind can remove their
 * listeners. unbind then clears every bound field and the target, and a second call throws.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.app.widgets.PurchaseButton;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  /**
   * Kept only so unbind can detach the click listener after target.channelImage has been nulled.
   */
  private View channelImageView;

  private View passHeadlineView;

  @UiThread
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Lookup and cast are separate steps because the untyped view is also needed for the listener;
    // the description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.channelImage, "field 'channelImage' and method 'channelImage'");
    target.channelImage = Utils.castView(view, R.id.channelImage, "field 'channelImage'", ChannelImage.class);
    channelImageView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been handled, so a quick double tap calls channelImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelImage();
      }
    });
    target.channelNameTextView = Utils.findRequiredViewAsType(source, R.id.channelNameTextView, "field 'channelNameTextView'", CydarioTextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.followButton, "field 'followButton'", FollowButtonListBig.class);
    target.purchaseButton = Utils.findRequiredViewAsType(source, R.id.purchaseButton, "field 'purchaseButton'", PurchaseButton.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.purchaseButtonFullLength = Utils.findRequiredViewAsType(source, R.id.purchaseButtonFullLength, "field 'purchaseButtonFullLength'", AppCompatButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    // Same pattern as the channel image: one lookup, a typed field, a kept view and a debounced
    // click that calls passHeadline.
    view = Utils.findRequiredView(source, R.id.passHeadline, "field 'passHeadline' and method 'passHeadline'");
    target.passHeadline = Utils.castView(view, R.id.passHeadline, "field 'passHeadline'", CydarioTextView.class);
    passHeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passHeadline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.channelImage = null;
    target.channelNameTextView = null;
    target.followButton = null;
    target.purchaseButton = null;
    target.collapsingToolbar = null;
    target.container = null;
    target.tabs = null;
    target.viewPager = null;
    target.purchaseButtonFullLength = null;
    target.rootView = null;
    target.passHeadline = null;

    // The anonymous listeners hold the fragment, so they are removed from the kept views before
    // those references are dropped.
    channelImageView.setOnClickListener(null);
    channelImageView = null;
    passHeadlineView.setOnClickListener(null);
    passHeadlineView = null;
  }
}
