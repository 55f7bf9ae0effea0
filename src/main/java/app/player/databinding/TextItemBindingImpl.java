/*
 * Shows the view model's text LiveData in the row's text view. executeBindings registers that
 * LiveData in observed slot 0. When the LiveData emits, onFieldChange sets bit 0x1 and reports
 * true so a rebind is scheduled, and the next pass copies the current value into the text view.
 * Bit 0x4 is the invalidate-all bit from the constructor, and the 0x7 mask lets any of the three
 * low bits through.
 */
package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class TextItemBindingImpl extends TextItemBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon needs an id mapping, to slot 2; the root in slot 0 and the text view in
        // slot 1 are found through their binding tags.
        sViewsWithIds.put(com.cydario.playerphone2.R.id.icon, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, matching slot 0 used for the text LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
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
                return onChangeViewModelText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData ViewModelText, int fieldId) {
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
        app.player.viewmodel.SharingViewModel viewModel = mViewModel;
        // read viewModel.text
        androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.text
                viewModelText = (viewModel != null) ? viewModel.text : null;

                // Registering on each pass follows the current view model's LiveData. With a null
                // view model the slot is cleared and the text is set to null.
                updateLiveDataRegistration(0, viewModelText);


            // read viewModel.text.getValue()
            viewModelTextGet = (viewModelText != null) ? viewModelText.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
