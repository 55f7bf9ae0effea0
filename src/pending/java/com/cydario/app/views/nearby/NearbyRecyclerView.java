/*
 * Holds the module list behind a nearby-channels RecyclerView and merges newly received nearby
 * modules into it. updateModules marks the incoming channels as nearby, then either merges them
 * into the first stored module or appends the modules, and refreshes the adapter. The public
 * recyclerView, adapter and layoutManager fields are not set in this class, so the owner must
 * assign them first.
 */
package com.cydario.app.views.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.FollowingChannelList;
import com.cydario.app.views.adapters.CategoryAdapter;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class NearbyRecyclerView extends RelativeLayout {
    /**
     * Only grows or has its first module merged into; nothing here removes entries.
     */
    private ArrayList<Module> modules = new ArrayList<>();
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public LinearLayoutManager layoutManager;

    public NearbyRecyclerView(Context context) {
        super(context);
    }

    public NearbyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearbyRecyclerView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * update nearby channel.
     */
    public final void updateModules(ArrayList<Module> nearbyModules) {
        // Empty input is ignored entirely. Otherwise the first element must be a
        // FollowingChannelList, or the cast throws.
        if (nearbyModules.size() > 0) {
            FollowingChannelList networkChannel = (FollowingChannelList) nearbyModules.get(0);
            ArrayList<ChannelEntity> networkChannelList = networkChannel.getModuleChildren();
            if (networkChannelList != null) {
                if (networkChannelList.size() > 0) {
                    for (int i = 0; i < networkChannelList.size(); i++) {
                        ChannelEntity channelEntity = networkChannelList.get(i);
                        channelEntity.setNearbyChannel(true);
                    }
                }
            }
            //check if modules is empty
            if (modules.size() > 0) {
                FollowingChannelList localChannelList = (FollowingChannelList) modules.get(0);
                //check if contains same channel
                if (localChannelList.hasSameChannelEntity(networkChannelList)) {
                    localChannelList.mergeEntitiesWithoutDuplicates(networkChannelList);
                } else {
                    modules.addAll(nearbyModules);
                }
            } else {
                //if module is empty
                modules.addAll(nearbyModules);
            }
            //refresh recyclerview
            adapter.setModules(modules);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Get scroll position.
     */
    public int getScrollPosition() {
        // Returns -1 when nothing is laid out.
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Get scroll offset position.
     */
    public int getScrollOffset() {
        View view = recyclerView.getChildAt(0);
        // This is the pixel offset of the first attached child's top, measured from the top
        // padding. For example, top 10 with padding 16 gives -6, so a partly scrolled-off child
        // gives a negative value. It is 0 when there are no children.
        return view == null ? 0 : view.getTop() - recyclerView.getPaddingTop();
    }
}
