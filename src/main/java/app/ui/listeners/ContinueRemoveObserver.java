/*
 * Completes an item removal on the continue screen once its delete result arrives. The adapter
 * keeps removed items in removedItems keyed by ID. On success the entry is only dropped; on
 * failure it is reinserted into the visible list and a snackbar reports the failure. A null
 * progress value is ignored.
 */
package app.ui.listeners;

import com.cydario.app.fragments.ContinueFragment;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import app.ui.search.DeleteProgress;
import app.ui.adapter.ModuleAdapter;
import androidx.lifecycle.Observer;

public final class ContinueRemoveObserver implements Observer {
    public final ContinueFragment fragment;

    public ContinueRemoveObserver(ContinueFragment continueFragment) {
        this.fragment = continueFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ContinueFragment continueFragment = this.fragment;
        DeleteProgress deleteProgress = (DeleteProgress) obj;
        Objects.requireNonNull(continueFragment);
        if (deleteProgress != null) {
            // The item is already gone from the list, so success only forgets the saved copy.
            if (deleteProgress.success) {
                continueFragment.adapter.removedItems.remove(deleteProgress.itemId);
                return;
            }
            // Removal failed: put the item back where it was
            ModuleAdapter moduleAdapter = continueFragment.adapter;
            String itemId = deleteProgress.itemId;
            int i = deleteProgress.position;
            Model model = moduleAdapter.removedItems.remove(itemId);
            // If no copy was saved under the ID, nothing is reinserted, but the snackbar still
            // shows.
            if (model != null) {
                // A position past the end falls back to appending. For example, position 7 with 5
                // items left becomes index 5, and that index is what notifyItemInserted reports.
                if (i < moduleAdapter.items.size()) {
                    moduleAdapter.items.add(i, model);
                } else {
                    i = moduleAdapter.items.size();
                    moduleAdapter.items.add(model);
                }
                moduleAdapter.notifyItemInserted(i);
            }
            Snackbar.make(continueFragment.container, continueFragment.getString(R.string.unable_to_remove_episode), Snackbar.LENGTH_LONG).show();
        }
    }
}
