/*
 * Concrete chapter list binding. The public constructor lets ViewDataBinding.mapBindings gather
 * the root and the views whose ids are listed in sViewsWithIds into one array, and the private
 * constructor passes those views to the base. It observes no fields and binds no values, so its
 * single dirty bit only records whether a rebind request is still outstanding.
 */
package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import androidx.databinding.DataBindingComponent;

public class ChapterListBindingImpl extends ChapterListBinding   {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, which is
    // why 3 slots are requested below.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.chaptersRecyclerView, 2);
  }

  public final RelativeLayout rootLayout;

  public ChapterListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ChapterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (CydarioTextView) bindings[1]);

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    // Tagging the root lets the data binding library find this binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

    // true while the binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no observed fields
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    // nothing to bind: only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
