/*
 * Passes the stored fab to the stored presenter's onFabSetup each time a click arrives.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Click listener that hands the clicked fab to its fragment.
 */
public final class FabClickListener implements View.OnClickListener {
  public final BaseModuleFragment presenter;
  public final FloatingActionButton fab;

  @Override public final void onClick(View view) {

    BaseModuleFragment baseModuleFragment = this.presenter;
    FloatingActionButton floatingActionButton = this.fab;

    // The fab captured at construction is passed, not the view argument, so they differ if this
    // listener is set on another view.
    baseModuleFragment.onFabSetup(floatingActionButton);
  }

  public FabClickListener(BaseModuleFragment presenter, FloatingActionButton fab) {
    this.presenter = presenter;
    this.fab = fab;
  }
}
