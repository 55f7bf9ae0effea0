/*
 * Looks up the channel item card and hands its image and name views to ChannelImageBaseBinding. No
 * data is bound here, so each binding pass only clears dirtyFlags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.nativeapp.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

public class ChannelItemBinding extends ChannelImageBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public final MaterialCardView cardView;

    public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the card root, and 1 and 2 are the channel image and name, found
        // through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0, (ChannelImage) bindings[1],
                (TextView) bindings[2]);

        this.dirtyFlags = -1;

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 1 and requests a rebind. hasPendingBindings stays true until that empty pass
        // clears the flag.
        this.invalidateAll();
    }

    static {
        VIEW_IDS.put(R.id.channelImage, 1);
        VIEW_IDS.put(R.id.name, 2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
