/*
 * Click listener that passes the stored floating action button back to the module fragment's
 * onFabSetup on every tap, whatever view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabClickListener2 implements View.OnClickListener {
    public final BaseModuleFragment target;
    public final FloatingActionButton fab;

    public FabClickListener2(BaseModuleFragment target, FloatingActionButton fab) {
        this.target = target;
        this.fab = fab;
    }

    @Override
    public final void onClick(View view) {
        target.onFabSetup(fab);
    }
}
