/*
 * Handles a tap on one page of the marker pager by looking up the marker at its fixed page
 * position in the adapter's view model and posting that marker to the listener's marker event.
 * Nothing happens while the adapter has no listener set. The listener must be a PlayerViewModel2,
 * because it is cast to one before the event is set.
 */
package app.player.ui.list;

import android.view.View;

import app.ui.callback.ItemListener;
import app.player.viewmodel.PlayerViewModel2;

import com.cydario.playerapi.player.timeline.BaseMarker;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerClickListener implements View.OnClickListener {

    public final MarkerPagerAdapter adapter;
    /**
     * Captured when the page is created and read against the current marker list at click time, so
     * it must still be in range when the page is tapped.
     */
    public final int position;

    public MarkerClickListener(MarkerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final ItemListener listener = this.adapter.listener;
        if (listener != null) {
            Object obj = adapter.viewModel.getMarkers().get(this.position);
            Intrinsics.checkNotNullExpressionValue(obj, "viewModel.markers[position]");
            BaseMarker marker = (BaseMarker) obj;
            PlayerViewModel2 model = (PlayerViewModel2) listener;
            Intrinsics.checkNotNullParameter(marker, "marker");
            model.getMarkerEvent().setValue(marker);
        }
    }
}
