/*
 * Binds the channel screen: an app bar whose collapsing toolbar holds a cover image and an
 * included header, tabs over a view pager, and a mini-player container. Changes to the included
 * header or to the view model's channel live data set dirty bits through onFieldChange.
 * executeBindings then reloads the cover image from the channel's image URL and pushes the view
 * model into the header. The header binding is driven from here: the lifecycle owner,
 * invalidation, pending checks and execution are all passed down to it.
 */
package app.ui.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.storage.ImageUrls;
import app.ui.ImageLoader;
import app.deeplink.ChannelViewModel2;

public class ChannelFragmentBinding extends TabbedChannelBinding {
    /**
     * Nine views are mapped. The view at index 1, the collapsing toolbar, includes the
     * fragment_channel_upper_part layout, whose binding is stored at index 3 and becomes
     * upperPart.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ImageView image;

    static {
        ChannelFragmentBinding.sIncludes.setIncludes(1, new String[]{"fragment_channel_upper_part"}, new int[]{3}, new int[]{R.layout.fragment_channel_upper_part});
        // Views that have an id but no binding expression, keyed by id to their slot in the
        // bindings array, so that mapBindings places them at indexes 4 to 8.
        sViewsWithIds = new SparseIntArray();
        ChannelFragmentBinding.sViewsWithIds.put(R.id.appBar, 4);
        ChannelFragmentBinding.sViewsWithIds.put(R.id.toolbar, 5);
        ChannelFragmentBinding.sViewsWithIds.put(R.id.tabs, 6);
        ChannelFragmentBinding.sViewsWithIds.put(R.id.viewPager, 7);
        ChannelFragmentBinding.sViewsWithIds.put(R.id.miniPlayerContainer, 8);
    }

    public ChannelFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns nine slots, from which the constructor
        // below takes each view by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, ChannelFragmentBinding.sIncludes, ChannelFragmentBinding.sViewsWithIds));
    }

    // The views are mapped once and handed over from the public constructor.
    private ChannelFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (ChannelHeaderBinding) bindings[3], (CollapsingToolbarLayout) bindings[1], (RelativeLayout) bindings[8], (CoordinatorLayout) bindings[0], (TabLayout) bindings[6], (Toolbar) bindings[5], (ViewPager) bindings[7]);
        // The included header binding is registered as a child of this binding.
        ViewDataBinding header = this.upperPart;
        if (header != null) {
            setContainedBinding(header);
        }
        // Clears the tags the layout placed on bound views so that mapBindings could find them.
        this.collapsingToolbar.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.coordinator.setTag(null);
        // Tagging the root with this binding lets a later lookup from the root view return this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-invalidate bit 0x8, so the first pass loads the image and hands the view
        // model to the header.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls: 0 is the header binding and 1
        // is the channel live data registered in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeUpperPart(((ChannelHeaderBinding) object), fieldId);
            }
            case 1: {
                return this.onChangeViewModelChannelData(((MutableLiveData) object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeUpperPart(ChannelHeaderBinding UpperPart, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, sets bit 0x1 and returns
        // true, which requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChannelData(MutableLiveData ViewModelChannelData, int fieldId) {
        // Bit 0x2 marks the channel live data as changed. It falls inside mask 0xE, so the next
        // pass reloads the cover image.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header has its own live data registrations, so it needs the same lifecycle owner to
        // observe them.
        super.setLifecycleOwner(lifecycleOwner);
        this.upperPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChannelViewModel2 viewModel = this.viewModel;
        // Mask 0xE covers bits 0x2, 0x4 and 0x8. After invalidateAll the flags are 0x8, and 0x8 &
        // 0xE is non-zero, so the channel is read. After only a header change the flags are 0x1,
        // which gives 0, so channel stays null and the image is left alone.
        long channelDirty = 0xEL & dirtyFlags;
        String noImage = null;
        ChannelEntity channel;
        if (channelDirty != 0L) {
            LiveData channelLiveData;
            if (viewModel != null) {
                channelLiveData = viewModel.getChannelLiveData();
            } else {
                channelLiveData = null;
            }
            // Registering slot 1 replaces any earlier live data in that slot, so switching view
            // models stops updates from the old channel. A null view model unregisters the slot.
            this.updateLiveDataRegistration(1, channelLiveData);
            if (channelLiveData != null) {
                channel = (ChannelEntity) channelLiveData.getValue();
            } else {
                channel = null;
            }
        } else {
            channel = null;
        }
        // Mask 0xC leaves out a channel change (0x2): the header only gets the view model on bit
        // 0x4 or 0x8. Setting the header's bit 0x10 and notifying property id 14 makes the header
        // rebind that variable.
        if ((dirtyFlags & 0xCL) != 0L) {
            // upperPart must be a ChannelDetailsBinding at runtime, or this cast throws.
            ChannelDetailsBinding header = (ChannelDetailsBinding) this.upperPart;
            header.mViewModel = viewModel;
            synchronized (header) {
                header.setDirtyFlags(header.getDirtyFlags() | 0x10L);
            }
            header.notifyPropertyChanged(14);
            header.invalidateAll();
        }
        if (channelDirty != 0L) {
            ImageView view = this.image;
            Context context = view.getContext();
            // With no channel, the URL is built from a null image. Either way the request asks for
            // a 1000 by 500 size.
            ImageLoader.loadImage(context, ImageUrls.resized(channel != null ? channel.getImage() : noImage, 1000, 500), view);
        }
        // Runs the header's pending bindings right after this one, so both reflect the same view
        // model.
        executeBindingsOn(this.upperPart);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (this.upperPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8, which both masks in executeBindings test for, then
            // invalidates the header and schedules a pass.
            this.mDirtyFlags = 8;
        }
        this.upperPart.invalidateAll();
        this.requestRebind();
    }
}
