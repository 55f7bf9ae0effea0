/*
 * Shows the view model's image URL in the header image view and reloads it whenever that LiveData
 * changes. The value flows from viewModel.imageLiveData through a registration in observed slot 0.
 * A change calls onFieldChange with slot 0, which sets dirty bit 0x1, and the next executeBindings
 * reads the current value and hands it to the image loader. Bit 0x4 is the invalidate-all bit set
 * at construction, and any of the three low bits inside mask 0x7 triggers a reload.
 */
package app.player.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.ImageLoader;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class PlayerScreenBindingImpl extends PlayerScreenBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views land in slots 2 to 6 of the seven-slot array. The root coordinator
        // layout in slot 0 and the image view in slot 1 are found through their binding tags.
        sViewsWithIds.put(com.cydario.playerphone2.R.id.playerContent, 2);
        sViewsWithIds.put(com.cydario.playerphone2.R.id.playerRecyclerView, 3);
        sViewsWithIds.put(com.cydario.playerphone2.R.id.closeButton, 4);
        sViewsWithIds.put(com.cydario.playerphone2.R.id.menuButton, 5);
        sViewsWithIds.put(com.cydario.playerphone2.R.id.offline_banner, 6);
    }

    public PlayerScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlayerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.cydario.playerphone2.widgets.CloseButton) bindings[4]
            , (com.cydario.playerphone2.widgets.MoreButtonBig) bindings[5]
            , (com.cydario.playerphone2.views.OfflineBannerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, which makes the library schedule a rebind; any other id
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelImageLiveData(MutableLiveData ViewModelImageLiveData, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.player.viewmodel.PlayQueueViewModel viewModel = mViewModel;
        // read viewModel.imageLiveData
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageLiveData = null;
        java.lang.String viewModelImageLiveDataGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.imageLiveData
                viewModelImageLiveData = (viewModel != null) ? viewModel.imageLiveData : null;

                // Registers again on every pass so the binding observes whichever LiveData the
                // current view model exposes, and passing null when there is no view model drops
                // the old observer. LiveData changes reach the binding only once a lifecycle owner
                // has been set on it.
                updateLiveDataRegistration(0, viewModelImageLiveData);


            // read viewModel.imageLiveData.getValue()
            viewModelImageLiveDataGet = (viewModelImageLiveData != null) ? viewModelImageLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            Context context = this.imageView.getContext();
            Context applicationContext = context.getApplicationContext();
            // A null view model or an empty LiveData passes a null URL to the loader, which
            // receives the application context taken from the image view.
            ImageLoader.loadImage(applicationContext, viewModelImageLiveDataGet, this.imageView);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
