/*
 * A concrete binding for a card row. It finds the card, icon, parent, title and subtitle views in
 * the inflated layout and hands them to ConstraintRowBinding. On each rebind it passes the icon
 * and caption to AppHelpers.loadListImage. A dirty-flag word tracks whether a rebind is pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;
import com.google.android.material.card.MaterialCardView;

public class CardItemBinding extends ConstraintRowBinding {
  /**
   * Maps view ids to slots of the array that mapBindings fills. Slots 0 and 1, the card and icon,
   * are found by tag instead.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1;
  @NonNull
  public final MaterialCardView card;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
  }

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 1, 2, 4 and 3 in the superclass's parameter order, so the title is slot 3 and
    // the subtitle slot 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.icon.setTag(null);
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 overlaps the 0x3 mask in executeBindings, so a full invalidation reloads the icon: 2 &
        // 3 = 2.
        mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. An invalidateAll that arrives during the
    // bind sets them again and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String caption = this.caption;
    if ((dirtyFlags & 0x3L) != 0) {
      app.util.AppHelpers.loadListImage(this.icon, caption);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
