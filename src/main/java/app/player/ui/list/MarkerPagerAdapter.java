/*
 * Feeds a ViewPager with one page per entry in the view model's marker list. instantiateItem
 * builds a MarkerItemView for the marker at a position, attaches a click listener bound to that
 * position, and adds the view to the container. destroyItem clears that listener and removes the
 * view again. The view itself serves as the page key, which isViewFromObject matches by equality.
 */
package app.player.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.callback.ItemListener;
import app.ui.imagemarker.MarkerItemView;
import app.player.viewmodel.PlayerViewModel2;

import com.cydario.playerapi.player.timeline.BaseMarker;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerPagerAdapter extends PagerAdapter {
    public final PlayerViewModel2 viewModel;

    public final Context context;
    /**
     * Null until a caller assigns it, and while it is null, page clicks do nothing.
     */
    public ItemListener listener;

    public MarkerPagerAdapter(Context context, PlayerViewModel2 viewModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");

        MarkerItemView view = (MarkerItemView) object;
        // Clearing the listener drops the page's reference back to this adapter before the view
        // leaves the container.
        view.setOnClickListener((View.OnClickListener) null);
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return this.viewModel.getMarkers().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        Context context = this.context;
        Object markerObject = this.viewModel.getMarkers().get(position);
        Intrinsics.checkNotNullExpressionValue(markerObject, "viewModel.markers[position]");
        BaseMarker marker = (BaseMarker) markerObject;
        MarkerItemView view = new MarkerItemView(context, marker);

        view.setOnClickListener(new app.player.ui.list.MarkerClickListener(this, position));
        container.addView((View) view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual((Object) view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is PagerAdapter.POSITION_NONE, so on each notifyDataSetChanged the pager destroys and
        // re-creates every page, which keeps pages in step with a changed marker list.
        return -2;
    }

}
