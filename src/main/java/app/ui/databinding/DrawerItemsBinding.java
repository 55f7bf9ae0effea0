/*
 * Binds four count-bearing drawer items to a LibraryViewModel, so that each item shows an integer
 * from one LiveData field and sends its clicks to the view model. Changes in the four LiveData
 * slots set bits 0x1 to 0x8 in mDirtyFlags, and invalidateAll sets 0x20. executeBindings later
 * takes a snapshot of those bits, clears them, and updates only the items whose bits are set. The
 * slot number links three places: the case in onFieldChange, the id given to
 * updateLiveDataRegistration, and the dirty bit.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.app.widgets.CydarioDrawerItem;
import com.cydario.nativeapp.R;

import app.deeplink.LibraryViewModel;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

@SuppressWarnings("unchecked")
public class DrawerItemsBinding extends AbstractDrawerBinding implements ItemClickCallback {

  /**
   * Views that have no binding expression are found by id, and this puts R.id.linearLayout at
   * index 5 of the array that mapBindings fills.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 5);
  }

  // views
  @NonNull
  public final NestedScrollView mRoot;
  // listeners
  @Nullable
  public final View.OnClickListener mHelpClickListener;
  @Nullable
  public final View.OnClickListener mLibraryClickListener;
  @Nullable
  public final View.OnClickListener mSettingsClickListener;
  @Nullable
  public final View.OnClickListener mHomeClickListener;

  /**
   * mapBindings fills a six-entry array: index 0 is the root, indices 1 to 4 are the four drawer
   * items, and index 5 is the view listed in sViewsWithIds.
   */
  public DrawerItemsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DrawerItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData slots, which matches cases 0 to 3 in onFieldChange. The
    // entries are passed in the order 2, 1, 4, 3, 5 because the superclass parameter order decides
    // which field each one fills.
    super(bindingComponent, root, 4
        , (CydarioDrawerItem) bindings[2]
        , (CydarioDrawerItem) bindings[1]
        , (CydarioDrawerItem) bindings[4]
        , (CydarioDrawerItem) bindings[3]
        , (ConstraintLayout) bindings[5]
        );
    this.homeItem.setTag(null);
    this.libraryItem.setTag(null);
    this.settingsItem.setTag(null);
    this.helpItem.setTag(null);
    this.mRoot = (NestedScrollView) bindings[0];
    this.mRoot.setTag(null);
    // Storing the binding on the root under the dataBinding id lets
    // DataBindingUtil.getBinding(root) find it later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mHelpClickListener = new ItemClickListener(this, 3);
    mLibraryClickListener = new ItemClickListener(this, 1);
    mSettingsClickListener = new ItemClickListener(this, 4);
    mHomeClickListener = new ItemClickListener(this, 2);
    // This runs last so that the first pass sees every field and listener assigned, and it
    // replaces the all-ones starting value of mDirtyFlags with 0x20.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 appears in each of the masks 0x31, 0x32, 0x34 and 0x38, so every count is read
        // again, and only this bit causes the click listeners to be attached.
        mDirtyFlags = 0x20L;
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
    // LiveData updates arrive with fieldId 0, and returning true makes the library schedule a
    // rebind. Slot 0 marks homeItem's bit, slot 1 marks settingsItem's, slot 2 marks helpItem's,
    // and slot 3 marks libraryItem's.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHomeNumberOfNewEpisodes((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        // Slots 1 and 3 are cast to LiveData and slots 0 and 2 to MutableLiveData. Each cast must match
        // what was registered in that slot.
        return onChangeViewModelSettingsCount((LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelOfflineMediaDownloads((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelLibraryNumberOfNewEpisodes((LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHomeNumberOfNewEpisodes(MutableLiveData<java.lang.Integer> ViewModelHomeNumberOfNewEpisodes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSettingsCount(LiveData<java.lang.Integer> ViewModelSettingsCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOfflineMediaDownloads(MutableLiveData<java.lang.Integer> ViewModelOfflineMediaDownloads, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLibraryNumberOfNewEpisodes(LiveData<java.lang.Integer> ViewModelLibraryNumberOfNewEpisodes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Ids outside 1 to 4 do nothing, and a click that comes while viewModel is null is dropped.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // every drawer item goes to the same view model handler
    switch (sourceId) {
      case 1 :
      case 2 :
      case 3 :
      case 4 : {
        // viewModel
        LibraryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onViewClicked(callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // The flags are read and zeroed under the same lock the change handlers use, so a change that
    // arrives after this point sets new bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    LibraryViewModel viewModel = this.viewModel;
    int settingsCount = 0;
    int offlineMediaDownloadsCount = 0;
    int libraryCount = 0;
    int homeCount = 0;

    // 0x3f is the union of 0x1 through 0x20. For example, if only slot 2 changed, dirtyFlags is
    // 0x4, only the 0x34 mask matches, and the pass ends with a single call to helpItem.setCount.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
                LiveData<java.lang.Integer> viewModelHomeNumberOfNewEpisodes = null;
                if (viewModel != null) {
                    // read viewModel.homeNumberOfNewEpisodes
                    viewModelHomeNumberOfNewEpisodes = viewModel.consumableCount;
                }
                // Registering again on each pass makes the observer follow whatever LiveData the
                // view model holds now. A null view model clears the slot, and safeUnbox turns the
                // missing value into 0.
                updateLiveDataRegistration(0, viewModelHomeNumberOfNewEpisodes);
                homeCount = ViewDataBinding.safeUnbox(viewModelHomeNumberOfNewEpisodes != null ? viewModelHomeNumberOfNewEpisodes.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Integer> viewModelSettingsCount = null;
                if (viewModel != null) {
                    // read viewModel.settingsCount
                    viewModelSettingsCount = viewModel.downloadCountLiveData;
                }
                updateLiveDataRegistration(1, viewModelSettingsCount);
                settingsCount = ViewDataBinding.safeUnbox(viewModelSettingsCount != null ? viewModelSettingsCount.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Integer> viewModelOfflineMediaDownloads = null;
                if (viewModel != null) {
                    // read viewModel.offlineMediaDownloads
                    viewModelOfflineMediaDownloads = viewModel.downloadCount;
                }
                updateLiveDataRegistration(2, viewModelOfflineMediaDownloads);
                offlineMediaDownloadsCount = ViewDataBinding.safeUnbox(viewModelOfflineMediaDownloads != null ? viewModelOfflineMediaDownloads.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                LiveData<java.lang.Integer> viewModelLibraryNumberOfNewEpisodes = null;
                if (viewModel != null) {
                    // read viewModel.libraryNumberOfNewEpisodes
                    viewModelLibraryNumberOfNewEpisodes = viewModel.favoritesCountLiveData;
                }
                updateLiveDataRegistration(3, viewModelLibraryNumberOfNewEpisodes);
                libraryCount = ViewDataBinding.safeUnbox(viewModelLibraryNumberOfNewEpisodes != null ? viewModelLibraryNumberOfNewEpisodes.getValue() : null);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached only on a full refresh, because the LiveData bits never
            // include 0x20.
            this.homeItem.setOnClickListener(mHomeClickListener);
            this.libraryItem.setOnClickListener(mLibraryClickListener);
            this.settingsItem.setOnClickListener(mSettingsClickListener);
            this.helpItem.setOnClickListener(mHelpClickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            this.homeItem.setCount(homeCount);
    }
    if ((dirtyFlags & 0x38L) != 0) {
            this.libraryItem.setCount(libraryCount);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            this.settingsItem.setCount(settingsCount);
    }
    if ((dirtyFlags & 0x34L) != 0) {
            this.helpItem.setCount(offlineMediaDownloadsCount);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
