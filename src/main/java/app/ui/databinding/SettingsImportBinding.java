/*
 * A concrete binding for this settings layout. It maps eight view ids to slots 1 to 8, finds the
 * root at slot 0 by its tag, and passes all nine views to SettingsBaseBinding, which keeps only
 * the root and the separator. The layout has no binding expressions, so executeBindings only
 * clears the dirty flag. hasPendingBindings stays true from construction until that first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

public class SettingsImportBinding extends SettingsBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1;

  static {
    // Each id gets its own slot, and the slot numbers must match the indices read in the
    // constructor below. For example, separator2 at slot 7 becomes the separator.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.importTitle, 3);
    sViewsWithIds.put(R.id.importMessage, 4);
    sViewsWithIds.put(R.id.exportTitle, 5);
    sViewsWithIds.put(R.id.sendEmail, 6);
    sViewsWithIds.put(R.id.separator2, 7);
    sViewsWithIds.put(R.id.saveFile, 8);
  }

  public SettingsImportBinding(DataBindingComponent bindingComponent, View root) {
    // 9 is the array size, covering slots 0 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SettingsImportBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.cydario.app.views.settings.SettingsTitleLarge) bindings[5]
        , (com.cydario.app.views.settings.SettingsTitleMessage) bindings[4]
        , (com.cydario.app.views.settings.SettingsTitleLarge) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.cydario.app.views.settings.SettingsTitleMessage) bindings[8]
        , (android.widget.ScrollView) bindings[2]
        , (com.cydario.app.views.settings.SettingsTitleMessage) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending rebind; 1 is enough, since nothing reads individual
        // bits.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
