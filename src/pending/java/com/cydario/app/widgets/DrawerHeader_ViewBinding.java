/*
 * Wires DrawerHeader to its views. The constructor stores eight views in the target's fields and
 * gives one of them, the expand/collapse button, a click listener that calls headerExpandButton
 * with the clicked view. unbind nulls those fields, detaches that single listener and clears the
 * target, so a second call throws.
 */
package com.cydario.app.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class DrawerHeader_ViewBinding<T extends DrawerHeader> implements Unbinder {
  protected T target;

  private View expandCollapseButtonView;

  public DrawerHeader_ViewBinding(final T target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.expandCollapseButton, "field 'expandCollapseButton' and method 'headerExpandButton'");
    target.expandCollapseButton = Utils.castView(view, R.id.expandCollapseButton, "field 'expandCollapseButton'", ExpandCollapseButton.class);
    expandCollapseButtonView = view;
    // Repeat clicks in quick succession are dropped, so one tap toggles the header once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headerExpandButton(v);
      }
    });
    // The field name differs from its id here: billboardImage is found under R.id.billboard.
    target.billboardImage = Utils.findRequiredViewAsType(source, R.id.billboard, "field 'billboardImage'", ImageView.class);
    target.loginProvider = Utils.findRequiredViewAsType(source, R.id.loginProvider, "field 'loginProvider'", TextView.class);
    target.notSignedInContainer = Utils.findRequiredViewAsType(source, R.id.notSignedInContainer, "field 'notSignedInContainer'", RelativeLayout.class);
    target.signedInContainer = Utils.findRequiredViewAsType(source, R.id.signedInContainer, "field 'signedInContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.image = null;
    target.name = null;
    target.expandCollapseButton = null;
    target.billboardImage = null;
    target.loginProvider = null;
    target.notSignedInContainer = null;
    target.signedInContainer = null;

    // The listener captures the target, so it is removed to stop clicks from reaching the unbound
    // header.
    expandCollapseButtonView.setOnClickListener(null);
    expandCollapseButtonView = null;

    this.target = null;
  }
}
