/*
 * View for one timeline marker. The constructor inflates the feed item layout into this view
 * through data binding and hands the marker to the binding, so the layout's expressions can
 * display it. The marker is fixed at construction; this class offers no way to bind a different
 * one.
 */
package app.ui.imagemarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerphone2.R;

import app.player.databinding.MarkerItemBinding;
import app.player.databinding.MarkerItemBindingImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Without a (Context, AttributeSet) constructor this view can't be inflated from XML, and the lint
 * check for that case is suppressed.
 */
@SuppressLint("ViewConstructor")
public final class MarkerItemView extends ConstraintLayout {

    public MarkerItemBinding binding;

    public MarkerItemView(Context context, BaseMarker marker) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(marker, "marker");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_item_view, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026ed_item_view, this, true)");
        this.binding = (MarkerItemBinding)binding;
        // Stores the marker in the binding, sets dirty bit 1 under the binding's own lock,
        // notifies property 8, then invalidates all expressions to schedule a rebind. The field
        // must be set before the notifications so the rebind reads it.
        MarkerItemBindingImpl markerItemBindingLocal = (MarkerItemBindingImpl)this.binding;
        markerItemBindingLocal.mMarker = marker;
        synchronized (markerItemBindingLocal) {
            markerItemBindingLocal.mDirtyFlags |= 1L;
        }
        markerItemBindingLocal.notifyPropertyChanged(8);
        markerItemBindingLocal.invalidateAll();
    }

}
