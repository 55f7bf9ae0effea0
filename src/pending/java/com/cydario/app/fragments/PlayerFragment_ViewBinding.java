/*
 * Fills the seven PlayerFragment view fields from the inflated root when constructed, and clears
 * them on unbind. Each lookup is a required one, so ButterKnife throws if a view id is missing
 * from the layout.
 */
package com.cydario.app.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.views.player.AdView;
import com.cydario.app.views.player.BlingView;
import com.cydario.app.widgets.CloseButton;
import com.cydario.app.widgets.EmptyRecyclerView;
import com.cydario.nativeapp.R;

/**
 * The target is held until unbind so its fields can be cleared.
 */
public class PlayerFragment_ViewBinding<T extends PlayerFragment> implements Unbinder {
  protected T target;

  public PlayerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the exception raised if the view is missing or of the wrong
    // type.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", CloseButton.class);
    target.menuButton = Utils.findRequiredView(source, R.id.menuButton, "field 'menuButton'");
    target.swipeToDismissView = Utils.findRequiredView(source, R.id.swipeToDismissView, "field 'swipeToDismissView'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adView'", AdView.class);
    target.blingView = Utils.findRequiredViewAsType(source, R.id.blingView, "field 'blingView'", BlingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.playerRecyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.blurBgImage = Utils.findRequiredViewAsType(source, R.id.blurBackgroundImage, "field 'blurBgImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeButton = null;
    target.menuButton = null;
    target.swipeToDismissView = null;
    target.adView = null;
    target.blingView = null;
    target.recyclerView = null;
    target.blurBgImage = null;

    // Dropping the target makes this binding one-shot.
    this.target = null;
  }
}
