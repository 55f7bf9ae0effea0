/*
 * Binds a vertical channel list to a layout whose root LinearLayout holds a title, a subtitle and
 * a recycler view. The public constructor maps the views once, and the private one passes them up,
 * tags the root with this binding and schedules the first pass. executeBindings reads the title
 * and subtitle from channelList and writes them through AppUtils.setTranslatedText; the recycler
 * view is only exposed.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.VerticalChannelList;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.util.AppUtils;

public class ChannelListBinding extends AbstractChannelListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills a four-slot array. Views without a binding tag are found by id, which
        // places myRecyclerView in slot 3, while slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds.put(R.id.myRecyclerView, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * Bit 2 is the invalidate-all bit, and executeBindings acts when any bit of mask 3 is set.
     */
    public long dirtyFlags = -1L;

    public ChannelListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private ChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (CydarioTextView) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the binding tags frees the views' tags, and tagging root lets the framework
        // find this binding from its view.
        rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets new bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TranslateObject channelListSubtitle = null;
        TranslateObject channelListTitle = null;

        VerticalChannelList channelList = this.channelList;

        // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so both texts are
        // rewritten. With channelList null, both are set from null.
        if ((dirtyFlags & 3L) != 0L) {
            if (channelList != null) {
                channelListTitle = channelList.getTitle();
                channelListSubtitle = channelList.getSubtitle();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.setTranslatedText(this.subtitleView, channelListSubtitle);
            AppUtils.setTranslatedText(this.titleView, channelListTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
