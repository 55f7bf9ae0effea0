/*
 * Binds one episode row to a PlayerViewModel: artwork, title, remaining-time text, a progress bar,
 * a small play button, and the row's own visibility. Six observables from the model are watched in
 * local slots 0 to 5. Each change sets one bit in mDirtyFlags, so executeBindings refreshes only
 * the views that depend on it. Bit 0x80 stands for a full invalidation, and 0x40 joins every mask
 * alongside it. Tapping the play button toggles the current episode if there is one; otherwise it
 * hands the current entity to the model's event LiveData.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cydario.app.widgets.GradientProgressBar;
import com.cydario.app.widgets.PlayButtonSmall;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.ui.ImageLoader;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import app.player.notification.PlayerViewModel;
import app.deeplink.SingleEventLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class EpisodeRowBinding extends PlayerControlsBaseBinding implements ItemClickCallback {

    /**
     * Bits 0x1 to 0x20 map to local slots 0 to 5 in the order used by onFieldChange, and 0x80 is
     * set by invalidateAll. All access is synchronized on the binding.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    /**
     * Attached to the play button only on a full rebind. onItemClick does not read its index.
     */
    public final View.OnClickListener callback11;

    public EpisodeRowBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so all six views, the root included, are found by binding tag. This
        // is why each view's tag is cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private EpisodeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed model member. The bindings slots are: 0 root, 1
        // progress bar, 2 play button, 3 image, 4 title, 5 subtitle.
        super(bindingComponent, root, 6,
                (ImageView) bindings[3],
                (CydarioTextView) bindings[4],
                (PlayButtonSmall) bindings[2],
                (GradientProgressBar) bindings[1],
                (CydarioTextView) bindings[5]);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback11 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask in executeBindings, so the first rebind, and every
                // later full rebind, refreshes all views and re-registers all six observers.
                mDirtyFlags = 0x80L;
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
        // Slot numbers match the registration calls in executeBindings. A change with fieldId 0
        // sets the matching bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProgressText((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPlayingState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelProgressState((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelImageUrl((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidState(MutableLiveData ViewModelValidState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(ObservableField ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayingState(ObservableBoolean ViewModelPlayingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressState(ObservableDouble ViewModelProgressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableLiveData ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock. Anything that changes during the pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPlayingStateGet = false;
        PlayerViewModel viewModel = this.viewModel;
        LiveData viewModelValidState = null;
        String viewModelImageUrlGet = null;
        String viewModelProgressTextGet = null;
        LiveData viewModelImageUrl = null;
        int viewModelValidStateViewGONEViewVISIBLE = 0;
        LiveData viewModelTitle = null;
        double viewModelProgressStateGet = 0.0;
        ObservableField viewModelProgressText = null;
        String viewModelTitleGet = null;
        boolean viewModelValidStateGetBoolean0 = false;
        ObservableDouble viewModelProgressState = null;
        ObservableBoolean viewModelPlayingState = null;

        // 0xff covers all six field bits plus 0x40 and 0x80. With none of them set, nothing is
        // read and no view is touched below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a title change alone leaves 0x10. Since 0x10 & 0xc1 is zero, validity is
            // skipped, while 0x10 & 0xd0 is nonzero, so the title is read and set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validState
                        viewModelValidState = viewModel.valid;
                    }
                    // Rebinds slot 0 to the model's valid LiveData, or clears the slot when the
                    // model is null.
                    updateLiveDataRegistration(0, viewModelValidState);


                    // read viewModel.validState's current value, null counting as false
                    viewModelValidStateGetBoolean0 = ViewDataBinding.safeUnbox(viewModelValidState != null ? (Boolean) viewModelValidState.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelValidStateGetBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // Valid rows are shown; invalid or unset rows collapse with GONE and take no
                    // space.
                    viewModelValidStateViewGONEViewVISIBLE = ((viewModelValidStateGetBoolean0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.remainingTime;
                    }
                    // remainingTime is an ObservableField, so it is registered as an Observable
                    // rather than as LiveData. Slots 2 and 3 work the same way.
                    updateRegistration(1, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        viewModelProgressTextGet = (String) viewModelProgressText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playingState
                        viewModelPlayingState = viewModel.playing;
                    }
                    updateRegistration(2, viewModelPlayingState);


                    if (viewModelPlayingState != null) {
                        // Without a model, the playing state stays false and the progress stays
                        // 0.0.
                        viewModelPlayingStateGet = viewModelPlayingState.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressState
                        viewModelProgressState = viewModel.progress;
                    }
                    updateRegistration(3, viewModelProgressState);


                    if (viewModelProgressState != null) {
                        viewModelProgressStateGet = viewModelProgressState.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = (String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.image;
                    }
                    updateLiveDataRegistration(5, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        viewModelImageUrlGet = (String) viewModelImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Called even when the URL is null, as happens when the model or its LiveData is
            // absent.
            ImageLoader.loadFallbackImage(this.imageView.getContext(), viewModelImageUrlGet, this.imageView);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current content.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.rootLayout.setVisibility(viewModelValidStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the full-invalidation bit attaches the listener, and the listener object itself
            // never changes.
            this.playButton.setOnClickListener(callback11);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Reapplied whenever the playing state changes, not only at the first bind.
            this.playButton.setInitialState(viewModelPlayingStateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setProgressInPercent(viewModelProgressStateGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelProgressTextGet);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        PlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A loaded episode takes the tap as play or pause. Without one, the current entity is
            // posted to the SingleEventLiveData held in entityLiveData, whose value must already
            // be set because it is cast and used directly.
            StitchedEpisode stitchedEpisode = viewModel.currentEpisode;
            if (stitchedEpisode != null) {
                stitchedEpisode.togglePlayPause();
            } else {
                ((SingleEventLiveData) viewModel.entityLiveData.getValue()).setValue(viewModel.currentEntity);
            }
        }
    }
}
