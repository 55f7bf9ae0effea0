/*
 * Binds one follow-channel list item to a ChannelViewModel. Five LiveData fields drive the follow
 * state, loading visibility, logo, name and status text, and two click listeners route follow and
 * dismiss taps back into onItemClick. Each LiveData is registered in its own slot during
 * executeBindings. A change reaches onFieldChange, which sets that slot's dirty bit, and the next
 * pass re-reads and applies only the masked parts. Clicks act on the view model rather than the
 * views: follow toggles the channel through the repository's user manager, and dismiss sets
 * isLoading.
 */
package app.ui.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import analytics.events.EventTracker;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.deeplink.ChannelViewModel;
import app.velnenex.BaseRepository;
import app.ui.ImageLoader;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public class FollowChannelItemBinding extends AbstractFollowChannelBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings fills nine slots. contentView and title carry no binding tag, so they are
        // found by id and placed in slots 7 and 8; the other views come from their tags.
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.title, 8);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 mark a change in followingState, loadingState, imageUrl, nameText and
     * episodesText, and 0x40 is the invalidate-all bit. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    /**
     * Built once in the constructor and attached only on the invalidate-all pass.
     */
    public final View.OnClickListener followClickListener;
    public final View.OnClickListener dismissClickListener;

    public FollowChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private FollowChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves the five observer slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 5,
                (CydarioTextView) bindings[5],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[1],
                (CydarioTextView) bindings[3],
                (RelativeLayout) bindings[6],
                (CoordinatorLayout) bindings[0],
                (CydarioTextView) bindings[2],
                (FollowButtonListBig) bindings[4],
                (CydarioTextView) bindings[8]);
        this.playView.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.followContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.statusView.setTag(null);
        this.followButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 are what onItemClick switches on to tell a follow tap from a dismiss
        // tap.
        this.followClickListener = new ItemClickListener(this, 1);
        this.dismissClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change to the whole LiveData value, sets bit 1 and returns true to request
     * a rebind; any other id returns false.
     */
    private boolean onChangeViewModelIsFollowing(MutableLiveData viewModelIsFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(MutableLiveData viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(MutableLiveData viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // followingState, 1 loadingState, 2 imageUrl, 3 nameText and 4 episodesText. Any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFollowing((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int itemClickCallbackField
            , View itemClickCallbackSender) {
        // Id 1 is the follow tap and id 2 the dismiss tap; any other id does nothing. A null
        // viewModel makes either tap a no-op.
        if (itemClickCallbackField != 1) {
            if (itemClickCallbackField == 2) {
                // dismiss click
                ChannelViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Dismiss only writes isLoading, while executeBindings reads loadingState for
                    // the visibility switch.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                }
            }
        } else {
            // follow click
            ChannelViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                ChannelEntity channel = viewModel.channel;
                // Without a channel nothing happens, and no tracking event is sent.
                if (channel != null) {
                    BaseRepository channelRepository = viewModel.channelRepository;
                    EventTracker tracker = EventTracker.instance;
                    // EventTracker.instance must be set before a follow tap. If it is not, the
                    // Intrinsics call throws and the follow never toggles; the throw null after it
                    // is never reached.
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    tracker.trackSubscribeToggle(channel);
                    // Tracking happens before the toggle, and the follow state is read back after
                    // it. So channelEvent fires only when this tap made the channel followed, not
                    // when it unfollowed it.
                    channelRepository.userManager.toggleFollow(channel);
                    BaseRepository repository = viewModel.channelRepository;
                    if (repository.userManager.isFollowingChannel(channel.getId())) {
                        viewModel.channelEvent.setValue(channel);
                    }
                    // isLoading is set to true on both outcomes of the toggle.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a LiveData change during this pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelViewModel viewModel = this.viewModel;
        boolean viewModelIsFollowingValue;
        int loadingVisibility;
        String viewModelImageUrlValue;
        String viewModelNameValue;
        String viewModelStatusValue;
        int contentVisibility;
        // 0x7f covers bits 1 through 0x40; when none is set, no value is read and nothing is
        // applied.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each part tests its own change bit together with 0x40 and 0x20, so an invalidate-all
            // pass refreshes everything. Example: after invalidateAll the flags are 0x40, and 0x40
            // & 0x61 is nonzero, so followingState is read.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData viewModelIsFollowing;
                if (viewModel != null) {
                    viewModelIsFollowing = viewModel.followingState;
                } else {
                    viewModelIsFollowing = null;
                }
                // Re-pointing slot 0 at the current viewModel's LiveData keeps observation on the
                // right object after viewModel changes. With a null viewModel the slot is given
                // null.
                updateLiveDataRegistration(0, viewModelIsFollowing);
                // safeUnbox turns a missing or null value into false.
                viewModelIsFollowingValue = ViewDataBinding.safeUnbox(
                        viewModelIsFollowing != null ? (Boolean) viewModelIsFollowing.getValue() : null);
            } else {
                viewModelIsFollowingValue = false;
            }
            long loadingFlags = dirtyFlags & 0x62L;
            if (loadingFlags != 0L) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.loadingState;
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                boolean viewModelIsLoadingValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    if (viewModelIsLoadingValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // Loading and content visibilities are opposites. Loading true gives
                // followContainer VISIBLE and the other views INVISIBLE, and false gives the
                // reverse.
                loadingVisibility = viewModelIsLoadingValue ? View.VISIBLE : View.INVISIBLE;
                contentVisibility = viewModelIsLoadingValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These 0 placeholders are never applied, because the step that sets visibility
                // uses the same 0x62 mask, which was zero here.
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData viewModelImageUrl;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.imageUrl;
                } else {
                    viewModelImageUrl = null;
                }
                updateLiveDataRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlValue = (String) viewModelImageUrl.getValue();
                } else {
                    viewModelImageUrlValue = null;
                }
            } else {
                viewModelImageUrlValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.nameText;
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = (String) viewModelName.getValue();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelNameValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.episodesText;
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(4, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusValue = (String) viewModelStatus.getValue();
                } else {
                    viewModelStatusValue = null;
                }
            } else {
                viewModelStatusValue = null;
            }
        } else {
            viewModelStatusValue = null;
            viewModelIsFollowingValue = false;
            contentVisibility = 0;
            viewModelImageUrlValue = null;
            loadingVisibility = 0;
            viewModelNameValue = null;
        }
        // The listeners never change, so they are attached only on the invalidate-all pass.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.playView.setOnClickListener(this.dismissClickListener);
            this.followButton.setOnClickListener(this.followClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.playView.setVisibility(contentVisibility);
            this.logoView.setVisibility(contentVisibility);
            this.nameView.setVisibility(contentVisibility);
            // followContainer alone takes the loading visibility; every other view listed takes
            // the content visibility.
            this.followContainer.setVisibility(loadingVisibility);
            this.statusView.setVisibility(contentVisibility);
            this.followButton.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ImageView logoView = this.logoView;
            // The image url may be null here, when imageUrl is absent or unset, and it is passed
            // to ImageLoader as is.
            Context context = logoView.getContext();
            ImageLoader.loadImage(context, viewModelImageUrlValue, logoView);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, viewModelStatusValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // A null or missing followingState shows as not following, since safeUnbox gave false.
            this.followButton.setFollowing(viewModelIsFollowingValue);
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
            // 0x40 alone suffices because every apply mask in executeBindings includes it; it also
            // replaces any pending bits.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
