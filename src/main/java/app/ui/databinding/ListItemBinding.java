/*
 * Binds a list section's title and subtitle from its model, passing each through
 * AppHelpers.setTranslatedText. The RecyclerView is only located, not bound here. No observables
 * are registered, so the text refreshes only when invalidateAll or another rebind runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerphone2.widgets.CydarioTextView;
import androidx.databinding.DataBindingComponent;

public class ListItemBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id. The container, title and subtitle carry binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.myRecyclerView, 3);
    }
    // views
    public final LinearLayout container;

    /**
     * 0x2 marks a full invalidation; the rebind mask 0x3 also accepts bit 0x1.
     */
    public long mDirtyFlags = -1L;
    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, because nothing is observed. The bindings slots are: 0 container, 1
        // title, 2 subtitle, 3 RecyclerView.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (CydarioTextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Module viewModel = this.viewModel;
        TranslateObject viewModelTitle = null;
        TranslateObject viewModelSubtitle = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so both texts are read and
        // set. With a null viewModel, both are set from null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title and viewModel.subtitle
                    viewModelTitle = viewModel.title;
                    viewModelSubtitle = viewModel.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Subtitle and title are set on every such pass, even when the model's values have not
            // changed.
            app.util.AppHelpers.setTranslatedText(this.subtitle, viewModelSubtitle);
            app.util.AppHelpers.setTranslatedText(this.title, viewModelTitle);
        }
    }
}
