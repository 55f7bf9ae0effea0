/*
 * Fills a card from a ContentItemBase, pushing its title, subtitle and artwork to the views
 * whenever dirtyFlags holds bit 1 or bit 2, the bit set by invalidateAll. No LiveData is observed,
 * so a changed item only shows after the model is set again or invalidateAll runs.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import collection.ContentItemBase;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PodcastCardBinding extends EpisodeHeaderBinding {

    public long dirtyFlags;

    public final MaterialCardView cardView;

    public PodcastCardBinding(DataBindingComponent bindingComponent, View root) {
        // With no include or id table, all four slots come from the layout's binding tags: 0 is
        // the card root, 1 the artwork, 2 the title and 3 the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PodcastCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.dirtyFlags = -1;

        this.artwork.setTag(null);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 2 and requests a rebind, so the first pass fills the views from whatever model
        // is set by then.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a bit set during the pass for the next
            // one.
            this.dirtyFlags = 0;
        }

        final ContentItemBase viewModel = this.viewModel;

        java.lang.String viewModelGetSubtitle = null;
        java.lang.String viewModelGetImage = null;
        boolean viewModelNotNull = false;
        java.lang.String viewModelGetTitle = null;

        if ((dirtyFlags & 3L) != 0L) {
            // Mask 3 covers bit 1 and bit 2, the invalidateAll bit.
            viewModelNotNull = (viewModel) != (null);
        }
        if ((dirtyFlags & 3L) != 0) {
            // With no model all three values stay null, so both texts are set to null and the
            // artwork loader gets a null image.
            if ((viewModelNotNull)) {
                viewModelGetTitle = viewModel.getTitle();
                viewModelGetSubtitle = viewModel.getSubtitle();
                viewModelGetImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            app.util.AppHelpers.loadListImage(this.artwork, viewModelGetImage);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetSubtitle);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
