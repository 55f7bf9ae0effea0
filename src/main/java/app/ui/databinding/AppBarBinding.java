/*
 * An abstract data-binding base for a collapsing app bar layout. It keeps the bar, collapsing
 * toolbar, subtitle view, image and content frame for a subclass to bind. The constructor also
 * accepts the mini player container and toolbar but does not store them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import collection.ContentItemBase;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @Bindable
  public ContentItemBase mChannelState;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;
  @NonNull
  public final TextView titleView;

  /**
   * The arguments arrive in the order in which the concrete binding passes its slots.
   */
  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout toolbarLayout, TextView titleView, FrameLayout contentFrame,
      RelativeLayout miniPlayerContainer, Toolbar toolbar, AppBarLayout appBar, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.contentFrame = contentFrame;
    this.appBar = appBar;
    this.imageView = imageView;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
