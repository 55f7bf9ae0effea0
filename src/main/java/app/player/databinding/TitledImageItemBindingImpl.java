/*
 * Binds three LiveData values of a marker view model to an item: the image URL goes to the image
 * view, an ad-showing flag to the root's visibility and a message resource id to the title. Each
 * LiveData has its own observed slot and dirty bit: slot 0 uses 0x1, slot 1 uses 0x2 and slot 2
 * uses 0x4. Bit 0x8 appears in every per-view mask, and 0x10 is the invalidate-all bit.
 * executeBindings re-reads and rewrites only the views whose bits are set, so a change in one
 * LiveData leaves the other two views alone.
 */
package app.player.databinding;

import android.view.View;

import app.util.AppHelpers;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class TitledImageItemBindingImpl extends TitledImageItemBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitledImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TitledImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed fields, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.cydario.playerphone2.widgets.CydarioTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in all three per-view masks (0x19, 0x1a and 0x1c), so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Each slot number matches the index passed to updateLiveDataRegistration for that
        // LiveData, so a change is routed to the handler that sets that LiveData's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageResId((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAdShowing((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMarkerImage((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageResId(MutableLiveData ViewModelMessageResId, int fieldId) {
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
    private boolean onChangeViewModelAdShowing(MutableLiveData ViewModelAdShowing, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMarkerImage(MutableLiveData ViewModelMarkerImage, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot taken under the lock decides every branch below, and any later change sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.player.viewmodel.MarkerViewModel viewModel = mViewModel;
        // read viewModel.messageResId
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMessageResId = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId = 0;
        // read viewModel.adShowing
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdShowing = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowing = false;
        // read viewModel.markerImage
        androidx.lifecycle.LiveData<java.lang.String> viewModelMarkerImage = null;
        java.lang.String viewModelMarkerImageGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowingViewVISIBLEViewGONE = 0;

        // When only adShowing emits, the flags are 0x2. Both 0x2 & 0x19 and 0x2 & 0x1c are 0, so
        // the title and image are neither read nor rewritten, while 0x2 & 0x1a is nonzero and the
        // visibility is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.messageResId
                        viewModelMessageResId = (viewModel != null) ? viewModel.getMessageResId() : null;

                        // Registering again on each pass keeps slot 0 on the current view model's
                        // LiveData, and a null view model passes null and drops the observer.
                        updateLiveDataRegistration(0, viewModelMessageResId);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.messageResId.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMessageResId != null) ? viewModelMessageResId.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.adShowing
                        viewModelAdShowing = (viewModel != null) ? viewModel.getAdShowing() : null;

                        updateLiveDataRegistration(1, viewModelAdShowing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adShowing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowing = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAdShowing != null) ? viewModelAdShowing.getValue() : null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowing) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adShowing.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowing ? View.VISIBLE : View.GONE;
                }
                // The marker image bit 0x4 shares its mask only with 0x8 and 0x10, so a change to
                // just the title or visibility LiveData does not reload the image.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.markerImage
                        viewModelMarkerImage = (viewModel != null) ? viewModel.getMarkerImage() : null;

                        updateLiveDataRegistration(2, viewModelMarkerImage);


                    // read viewModel.markerImage.getValue()
                    viewModelMarkerImageGet = (viewModelMarkerImage != null) ? viewModelMarkerImage.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or value passes a null URL to the helper.
            AppHelpers.loadImageWithFallback(this.imageView, viewModelMarkerImageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox maps a null flag to false, so the whole item is GONE, taking no space,
            // unless adShowing holds true.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAdShowingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The id comes from safeUnbox, which yields 0 when the LiveData or its value is null,
            // and setText with an int treats the value as a string resource id.
            this.titleView.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
