/*
 * Observer that pushes each emitted bitmap into the channel list adapter as its row placeholder
 * and redraws the list.
 */
package app.ui.listeners;

import android.graphics.drawable.BitmapDrawable;

import app.ui.adapter.ModuleAdapter;
import androidx.lifecycle.Observer;

public final class CoverImageObserver implements Observer {
    public final ChannelListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        BaseModuleFragment baseModuleFragment = this.fragment;
        // Each emitted value must be a BitmapDrawable; any other type throws ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) o;
        ModuleAdapter adapter = baseModuleFragment.adapter;
        adapter.placeholder = drawable;
        // Without this full refresh, rows that are already bound would keep the old placeholder.
        adapter.notifyDataSetChanged();
    }

    public CoverImageObserver(ChannelListFragment fragment) {
        this.fragment = fragment;
    }
}
