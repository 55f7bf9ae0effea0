/*
 * Binds the entity detail screen: a collapsing app bar with a cover image, a clickable content
 * frame and an included detail layout. executeBindings reads the entity LiveData from
 * entityViewModel to load the cover. It also pushes playerViewModel and its metadataState down
 * into the included binding, then rebinds that binding in the same pass. In mDirtyFlags, 0x1 marks
 * the entity LiveData, 0x2 the included binding and 0x10 a full invalidation, while 0x4 and 0x8
 * join the entity and player masks. Lifecycle owner, invalidation and pending checks are all
 * forwarded to the included binding so the two stay in step.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;
import app.ui.search.SearchViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class EntityScreenBinding extends ScreenBaseBinding implements ItemClickCallback {

    /**
     * Declares that root layout 0 includes one layout, whose binding goes into slot 3 of the
     * bindings array.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight binding slots.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_cydario_view_nested_scroll_view"},
            new int[] {3},
            new int[] {R.layout.fragment_cydario_view_nested_scroll_view});
        // These views are found by id rather than by binding tag. Slots 0 to 3 hold the tagged
        // views and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.miniPlayerContainer, 7);
    }

    /**
     * Guarded by this binding's monitor; every read and write synchronizes on the binding.
     */
    public long mDirtyFlags = -1L;

    /**
     * Built from this binding as its ItemClickCallback and attached to contentFrame on a full
     * rebind. onItemClick here does not read the index it is given.
     */
    public final View.OnClickListener callback14;

    public EntityScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EntityScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the entity LiveData and slot 1 belongs to the included
        // detail binding.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[5]
            , (SquareImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (DetailBaseBinding) bindings[3]
            , (Toolbar) bindings[6]
            );
        this.coverImage.setTag(null);
        this.contentFrame.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Once the included binding is contained, its rebind requests are passed up to this
        // binding, so both rebind in one pass.
        ViewDataBinding includedBinding = this.nestedScrollContent;
        if (includedBinding != null) {
            // the included layout reports back to this binding
            setContainedBinding(includedBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback14 = new ItemClickListener(this, 1);
        // Schedules the first rebind; the views stay unbound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask checked in executeBindings (0x15, 0x18 and 0x10),
                // so a full rebind redoes every step.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        nestedScrollContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included binding still counts as pending here.
        if (nestedScrollContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its LiveData observers follow this screen's
        // lifecycle.
        nestedScrollContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0, meaning the whole object changed. It sets its bit
        // and returns true so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityViewModelEntity((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeNestedScrollContent((DetailBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityViewModelEntity(MutableLiveData EntityViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNestedScrollContent(DetailBaseBinding NestedScrollContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the rebind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel entityViewModel = this.entityViewModel;
        CydarioEntity entityViewModelEntityValue = null;
        LiveData entityViewModelEntity = null;
        EpisodeViewModel playerViewModel = this.playerViewModel;
        SearchViewModel playerViewModelMetadataState = null;

        // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x15 is nonzero, so the
        // entity is read. A lone entity change (0x1) also passes this test, but a lone player
        // change (0x8) does not.
        if ((dirtyFlags & 0x15L) != 0) {

                    if (entityViewModel != null) {
                        // read entityViewModel.entity
                        entityViewModelEntity = entityViewModel.entity;
                    }
                    // Moves the observer onto the current entity LiveData, or drops it when
                    // entityViewModel is null. Later entity changes then set bit 0x1.
                    updateLiveDataRegistration(0, entityViewModelEntity);


                    // With no model or no LiveData, the value stays null and the cover is set from
                    // null.
                    if (entityViewModelEntity != null) {
                        entityViewModelEntityValue = (CydarioEntity) entityViewModelEntity.getValue();
                    }
        }
        // The player model and its metadataState are read only when the player bits or a full
        // invalidation are dirty.
        if ((dirtyFlags & 0x18L) != 0) {

                if (playerViewModel != null) {
                    // read playerViewModel.metadataState
                    playerViewModelMetadataState = playerViewModel.metadataState;
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.coverImage.setImageUrl(entityViewModelEntityValue);
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contentFrame.setOnClickListener(callback14);
        }
        // Each assignment marks a bit on the included binding, notifies the property and
        // invalidates it fully. The cast assumes the included binding is a ShowDetailBinding and
        // throws ClassCastException otherwise.
        if ((dirtyFlags & 0x18L) != 0) {

                ((ShowDetailBinding) this.nestedScrollContent).playerViewModel = playerViewModel;
                // Locks the included binding's own monitor, which guards its flags.
                synchronized(((ShowDetailBinding) this.nestedScrollContent)) {
                        ((ShowDetailBinding) this.nestedScrollContent).mDirtyFlags |= 0x800L;
                }
                ((ShowDetailBinding) this.nestedScrollContent).notifyPropertyChanged(14);
                ((ShowDetailBinding) this.nestedScrollContent).invalidateAll();
                ((ShowDetailBinding) this.nestedScrollContent).entityViewModel = playerViewModelMetadataState;
                // The included binding's entityViewModel receives metadataState, not this
                // binding's entityViewModel.
                synchronized(((ShowDetailBinding) this.nestedScrollContent)) {
                        ((ShowDetailBinding) this.nestedScrollContent).mDirtyFlags |= 0x400L;
                }
                ((ShowDetailBinding) this.nestedScrollContent).notifyPropertyChanged(4);
                ((ShowDetailBinding) this.nestedScrollContent).invalidateAll();
        }
        // Runs the included binding's pending work now, in the same frame, after its variables
        // have been assigned above.
        executeBindingsOn(nestedScrollContent);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // playerViewModel != null
        boolean playerViewModelJavaLangObjectNull = false;
        // With no playerViewModel the click does nothing. Otherwise the entity is sent through the
        // SingleEventLiveData held as playEvent's value, which must already be set because it is
        // cast and used without a null check.
        EpisodeViewModel playerViewModel = this.playerViewModel;



        playerViewModelJavaLangObjectNull = (playerViewModel) != (null);
        if (playerViewModelJavaLangObjectNull) {



            ((SingleEventLiveData) playerViewModel.playEvent.getValue()).setValue(playerViewModel.entity);
        }
    }
}
