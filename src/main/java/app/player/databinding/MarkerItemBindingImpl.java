/*
 * Fills a marker row from the marker field: the image URL goes to an image helper, the marker type
 * picks one of three icons or hides the icon, and the description becomes the text. The
 * constructor locates the four views, clears their binding tags and calls invalidateAll, which
 * sets bit 0x2 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock. Because 0x2 & 0x3 is nonzero, it reads the marker and writes all three views.
 */
package app.player.databinding;

import android.view.View;

import app.util.AppHelpers;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MarkerItemBindingImpl extends MarkerItemBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MarkerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves four slots: the root goes to 0, and the image, icon and description go to 1 to
        // 3. No id map is passed, so every view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MarkerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cydario.playerphone2.widgets.CydarioTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.typeIconView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change flagged while this pass
            // runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.playerapi.player.timeline.BaseMarker marker = mMarker;
        // read marker.image
        java.lang.String markerImage = null;
        // read marker.markerType
        com.cydario.playerapi.player.timeline.MarkerType markerMarkerType = null;
        // read marker.description
        java.lang.String markerDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null marker leaves all three values null, so the image helper receives a null
                // URL, the icon falls to the hidden default and the text is set to null.
                if (marker != null) {
                        // read marker.image
                        markerImage = marker.getImage();
                        // read marker.markerType
                        markerMarkerType = marker.getMarkerType();
                        // read marker.description
                        markerDescription = marker.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppHelpers.loadImageOrPlaceholder(this.imageView, markerImage);
            // type icon by marker type ordinal: 1 image, 2 link, 3 video, otherwise hidden
            switch (markerMarkerType == null ? -1 : markerMarkerType.ordinal()) {
                case 1:
                    this.typeIconView.setVisibility(View.VISIBLE);
                    this.typeIconView.setImageResource(com.cydario.playerphone2.R.drawable.bling_icon_image);
                    break;
                case 2:
                    this.typeIconView.setVisibility(View.VISIBLE);
                    this.typeIconView.setImageResource(com.cydario.playerphone2.R.drawable.bling_icon_link);
                    break;
                case 3:
                    this.typeIconView.setVisibility(View.VISIBLE);
                    this.typeIconView.setImageResource(com.cydario.playerphone2.R.drawable.bling_icon_video);
                    break;
                default:
                    this.typeIconView.setVisibility(View.INVISIBLE);
                    break;
            }
            TextViewBindingAdapter.setText(this.descriptionView, markerDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
