/*
 * Writes the query string held by SearchBarBinding into the search text view. The search icon and
 * the clear button are found by id and only held. setQuery or invalidateAll sets bit 0x2, and
 * executeBindings then copies mQuery into searchText, since no observable fields are registered.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class SearchViewBinding extends SearchBarBinding {

  /**
   * Indices 2 and 3 must match the array positions that the constructor casts to the icon and to
   * the clear button.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_icon, 2);
    sViewsWithIds.put(R.id.clear_button, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout mRoot;

  public SearchViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means there are no LiveData slots, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (CydarioTextView) bindings[1]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.searchText.setTag(null);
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
    // localize variables for thread safety
    // query
    java.lang.String query = mQuery;

    // 0x3 covers the 0x2 bit set by invalidateAll, so every setQuery call reaches this line. The
    // adapter skips the write when the text has not changed.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.searchText, query);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
