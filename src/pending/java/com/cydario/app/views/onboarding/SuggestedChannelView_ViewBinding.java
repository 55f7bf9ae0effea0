/*
 * Connects a SuggestedChannelView to its layout. The constructor assigns channelImage, name,
 * subtitle and followButton. The followButton view is also wired to the target's followButton
 * click handler. unbind nulls all four fields and detaches that listener.
 */
package com.cydario.app.views.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButton;
import com.cydario.nativeapp.R;

public class SuggestedChannelView_ViewBinding implements Unbinder {
  private SuggestedChannelView target;

  private View followView;

  @UiThread
  public SuggestedChannelView_ViewBinding(final SuggestedChannelView target, View source) {
    this.target = target;

    target.channelImage = Utils.findRequiredViewAsType(source, R.id.channelImage, "field 'channelImage'", ChannelImage.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    View view;
    // One lookup serves both as the followButton field and as the click source, so the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.followButton, "field 'followButton' and method 'followButton'");
    // castView throws if the view is not a FollowButton.
    target.followButton = Utils.castView(view, R.id.followButton, "field 'followButton'", FollowButton.class);
    followView = view;
    // Debounced clicks are forwarded to target.followButton with the clicked view, which that
    // method uses as the prompt anchor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.followButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedChannelView target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelImage = null;
    target.name = null;
    target.subtitle = null;
    target.followButton = null;

    // Removing the listener stops the view from calling the unbound target's click handler.
    followView.setOnClickListener(null);
    followView = null;
  }
}
