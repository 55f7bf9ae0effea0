/*
 * Binds the collage card layout. It finds the card and its five child views once, hands them to
 * CollageBaseBinding, and registers itself on the root view. No data is observed, so a rebind only
 * clears the dirty flag. The views' content is set through the public fields.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.TiledCollageImageView;
import com.cydario.nativeapp.R;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public class CollageCardBinding extends CollageBaseBinding {

    /**
     * Maps each child's view id to its slot in the bindings array. Slot 0 holds the card itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tiledBackground, 1);
        sViewsWithIds.put(R.id.playlist_gradient_dark, 2);
        sViewsWithIds.put(R.id.playlist_gradient_light, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    public final MaterialCardView cardView;

    /**
     * The starting -1 is replaced by 0x1 as soon as the constructor calls invalidateAll. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    public CollageCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a six-slot array, matching views by binding
        // tag or by the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CollageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (TiledCollageImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the binding tag that marked the card for mapBindings.
        this.cardView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * With no expressions to evaluate, a rebind only resets the flags, so hasPendingBindings turns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
