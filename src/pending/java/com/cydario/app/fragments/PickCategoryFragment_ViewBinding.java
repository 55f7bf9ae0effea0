/*
 * Connects the category picker to its layout: the constructor assigns the four view fields, fab
 * and skip also get debounced click listeners that call nextButtonClicked and skipButtonClicked,
 * and unbind nulls every field and listener.
 */
package com.cydario.app.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PickCategoryFragment_ViewBinding implements Unbinder {
  private PickCategoryFragment target;

  private View fabView;

  private View skipButtonView;

  @UiThread
  public PickCategoryFragment_ViewBinding(final PickCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fab and skip are each looked up once and then cast to the field type, so a missing view or a
    // view of another type throws during binding.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'nextButtonClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener ignores a repeat tap before the first is handled, so a quick double
    // tap cannot push two suggested-shows screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipButtonClicked'");
    target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", CydarioTextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skipButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickCategoryFragment target = this.target;
    // A second unbind throws; clearing the fields and listeners means neither the fragment nor the
    // views keep the other reachable after the view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.fab = null;
    target.skipButton = null;

    fabView.setOnClickListener(null);
    fabView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
