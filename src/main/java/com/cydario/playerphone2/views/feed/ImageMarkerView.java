/*
 * Custom ConstraintLayout that inflates the marker layout into itself through data binding when it
 * is constructed. It keeps the resulting FullScreenDetailBinding and a HashedViewModel that the
 * caller supplies. Both are exposed through plain accessors. The view model is only stored;
 * nothing in this class reads it.
 */
package com.cydario.playerphone2.views.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.R;

import app.player.databinding.FullScreenDetailBinding;
import app.player.viewmodel.hashed.HashedViewModel;

public final class ImageMarkerView extends ConstraintLayout {

  public static final int defaultIndex = 0;

  public HashedViewModel viewModel;
  public FullScreenDetailBinding viewBinding;

  public final FullScreenDetailBinding getViewBinding() {
    return this.viewBinding;
  }

  public final HashedViewModel getViewModel() {
    return this.viewModel;
  }

  public final void setViewBinding(FullScreenDetailBinding fullScreenDetailBinding) {
    this.viewBinding = fullScreenDetailBinding;
  }

  public final void setViewModel(HashedViewModel hashedViewModel) {
    this.viewModel = hashedViewModel;
  }

  public ImageMarkerView(Context context, final AttributeSet attrs) {
    super(context, attrs);
    // With attachToParent set to true, the inflated views become children of this layout. The
    // returned binding is cast, so the layout must produce a FullScreenDetailBinding or the
    // constructor throws ClassCastException.
    ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.marker_view, this, true);
    this.viewBinding = (FullScreenDetailBinding) inflate;
  }
}
