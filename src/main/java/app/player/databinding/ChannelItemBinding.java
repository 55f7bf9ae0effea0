/*
 * Binds one channel row to an EntityViewModel: a cover image, share, sleep and follow icon
 * buttons, and a container whose visibility follows playability. Changes to the model's isLoading
 * and isPlayable observables set bits in dirtyFlags through onFieldChange. executeBindings takes
 * and clears those bits and refreshes only the views whose masks they hit. invalidateAll sets the
 * bit present in every mask, which forces a full refresh.
 */
package app.player.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import com.cydario.playerphone2.widgets.CydarioIconText;

import app.player.viewmodel.EntityViewModel;
import app.util.AppHelpers;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class ChannelItemBinding extends AbstractChannelItemBinding {
    /**
     * Bit 1 marks an isLoading change, bit 2 an isPlayable change and bit 8 a full invalidate. Bit
     * 4 also belongs to every data mask (0xc, 0xd, 0xe). Read and written under this object's
     * lock.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's six views into an array indexed by binding slot; the
        // two nulls mean there are no includes and no views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the container, 2 share, 3 sleep, 1 follow, 5 cover and 0 the root layout. The
        // 2 reserves observer slots 0 for isLoading and 1 for isPlayable.
        super(bindingComponent, root, 2,
                (RelativeLayout) bindings[4],
                (CydarioIconText) bindings[2],
                (CydarioIconText) bindings[3],
                (CydarioIconText) bindings[1],
                (ImageView) bindings[5]);
        this.dirtyFlags = -1;

        // mapBindings finds views by their layout tags, so those tags are cleared once the views
        // are mapped.
        this.containerView.setTag(null);
        this.shareButton.setTag(null);
        this.sleepButton.setTag(null);
        this.followButton.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result lets the base class
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemViewModelIsPlayable((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long localFieldValues;
        // Copy and clear the flags under the lock. A change that arrives mid-pass then sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            localFieldValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        float shareButtonAlpha = 0.0F;
        EntityViewModel viewModel = this.itemViewModel;

        String followButtonText;
        Drawable followButtonDrawable;
        String channelImage;
        int playableContainer;

        // Worked case: isPlayable fires and the flags are 2. The test 2 & 0xf passes, but 2 & 0xc
        // and 2 & 0xd are zero. 2 & 0xe passes, so below only the container's visibility is set.
        if ((localFieldValues & ((0xfL))) != 0) {
            long entityFlags = localFieldValues & 0xcL;
            if (entityFlags != 0) {
                // A null view model or entity leaves the image null and treats the channel as not
                // hidden.
                CydarioEntity entity = viewModel != null ? viewModel.entity : null;
                ChannelEntity channel;
                if (entity != null) {
                    channelImage = entity.getChannelImage();
                    channel = entity.getChannel();
                } else {
                    channel = null;
                    channelImage = null;
                }

                boolean hidden = channel != null ? channel.isHidden() : false;

                if (entityFlags != 0) {
                    localFieldValues |= hidden ? 512L : 256L;
                }

                shareButtonAlpha = hidden ? 0.5F : 0.7F;
            } else {
                channelImage = null;
            }

            long loadingFlags = localFieldValues & 0xdL;
            if (loadingFlags != 0) {
                ObservableBoolean isLoading = viewModel != null ? viewModel.isLoading : null;
                // Points observer slot 0 at the current isLoading, so later toggles reach
                // onFieldChange with localFieldId 0; a null drops the observer.
                updateRegistration(0, isLoading);
                boolean loading = isLoading != null ? isLoading.get() : false;

                if (loadingFlags != 0) {
                    if (loading) {
                        localFieldValues = localFieldValues | 0x20L | 2048L;
                    } else {
                        localFieldValues = localFieldValues | 0x10L | 1024L;
                    }
                }

                // A true isLoading picks the following text and the check icon; false or missing
                // picks follow and the add icon.
                followButtonText = this.followButton.getResources()
                        .getString(loading ? R$string.following : R$string.follow);
                followButtonDrawable = AppCompatResources.getDrawable(this.followButton.getContext(), loading ? R.drawable.ic_check_circle_white_24_px : R.drawable.ic_add_circle_outline_white_24_px);
            } else {
                followButtonText = null;
                followButtonDrawable = null;
            }

            long playableFlags = localFieldValues & 0xeL;
            if (playableFlags != 0) {
                ObservableBoolean isPlayable = viewModel != null ? viewModel.isPlayable : null;
                updateRegistration(1, isPlayable);
                boolean playable = isPlayable != null ? isPlayable.get() : false;
                if (playableFlags != 0) {
                    localFieldValues |= playable ? 128L : 64L;
                }

                // GONE rather than INVISIBLE, so the container takes no layout space when not
                // playable.
                playableContainer = playable ? View.VISIBLE : View.GONE;
            } else {
                // This default is not applied, because the container is set only under mask 0xe,
                // which this branch has ruled out.
                playableContainer = 0;
            }
        } else {
            followButtonDrawable = null;
            followButtonText = null;
            playableContainer = 0;
            channelImage = null;
        }

        if ((localFieldValues & ((0xeL))) != 0) {
            this.containerView.setVisibility(playableContainer);
        }

        // Share and sleep icons are fixed, so they are set only when bit 8 is dirty.
        if ((localFieldValues & ((0x8L))) != 0) {
            AppHelpers.setIconDrawable(this.shareButton, AppCompatResources.getDrawable(this.shareButton.getContext(), R.drawable.ic_share_white_24_px));
            AppHelpers.setIconDrawable(this.sleepButton, AppCompatResources.getDrawable(this.sleepButton.getContext(), R.drawable.ic_sleep_white_24_px));
        }

        if ((localFieldValues & ((0xcL))) != 0) {
            this.shareButton.setIconAlpha(shareButtonAlpha);
            AppHelpers.loadImageWithFallback(this.coverImage, channelImage);
        }

        if ((localFieldValues & ((0xdL))) != 0) {
            AppHelpers.setIconDrawable(this.followButton, followButtonDrawable);
            this.followButton.setText(followButtonText);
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
            // Assigns rather than ORs; 8 is in every mask, so the next pass redoes all views.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 2; any other id returns false and requests no rebind. The isLoading
     * handler below does the same with bit 1.
     */
    private boolean onChangeItemViewModelIsPlayable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeItemViewModelIsLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }
}
