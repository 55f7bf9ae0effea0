/*
 * Connects a SuggestedChannelHeaderView to its layout. The constructor assigns the title view and
 * hooks the showAll view's clicks to target.showAll, and unbind clears the field and the listener.
 */
package com.cydario.app.views.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuggestedChannelHeaderView_ViewBinding implements Unbinder {
  private SuggestedChannelHeaderView target;

  /**
   * This is kept only so unbind can remove the click listener it installed.
   */
  private View showAllButton;

  @UiThread
  public SuggestedChannelHeaderView_ViewBinding(final SuggestedChannelHeaderView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.cydario.nativeapp.R.id.showAll, "method 'showAll'");
    showAllButton = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAll(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedChannelHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Clearing the listener drops its reference to the target, so the view no longer calls into
    // the unbound header.
    showAllButton.setOnClickListener(null);
    showAllButton = null;
  }
}
