/*
 * Shows a module of recommended channels as a horizontal list and tells the touch listener when a
 * touch starts and ends. setModel stores the list's first visible position into the outgoing model
 * and takes the new RecommendedChannels model. It then flags every child channel as recommended,
 * hands the module to the adapter, and keeps the list at its current position and pixel offset.
 * The item-touch listener only observes events and never claims them.
 */
package com.cydario.app.views.recommendations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.RecommendedChannels;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.views.adapters.ChannelListAdapter;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class RecommendedChannelsView extends BaseCydarioView implements RecyclerView.OnItemTouchListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(butterknife.R.id.title)
    TextView title;

    /**
     * Also queried for the first visible item when the model changes.
     */
    private LinearLayoutManager layoutManager;
    private ChannelListAdapter adapter;
    private RecommendedChannels recommendedChannels;

    public RecommendedChannelsView(Context context, FollowManager followManager) {
        super(context, followManager);

        LayoutInflater.from(context).inflate(R.layout.module_recommended_channels, this, true);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(this);
        // Nested scrolling is off, so the list does not pass its scrolls on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Created here but attached to the list only in setModel, after it has been given a
        // module.
        adapter = new ChannelListAdapter(context, followManager, R.layout.entity_recommended_channels);
    }

    @Override
    public void setModel(Model model) {
        // The outgoing model keeps the list's position. For example, if item 3 is first visible,
        // setSelectedPage(3) is called on it.
        if (recommendedChannels != null) {
            recommendedChannels.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }

        // The cast throws ClassCastException if any other kind of model is passed.
        recommendedChannels = (RecommendedChannels) model;

        ArrayList<ChannelEntity> moduleChildren = recommendedChannels.getModuleChildren();
        // A null or empty child list is skipped. Otherwise every entity in it is marked as a
        // recommended channel.
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                moduleChildren.get(i).setRecommendedChannel(true);
            }
        }

        adapter.setModule(recommendedChannels, EntityNavigator);

        // Position and offset are read before setAdapter. For example, if item 2 is first visible
        // and its left edge sits 40 px left of the padding, offset is -40 and the list returns to
        // that same spot.
        int index = layoutManager.findFirstVisibleItemPosition();
        View child = recyclerView.getChildAt(0);
        int offset = 0;
        if (child != null) {
            offset = child.getLeft() - recyclerView.getPaddingLeft();
        }
        layoutManager.scrollToPositionWithOffset(index, offset);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Only down, up and cancel are reported. Down sends true, up and cancel send false, and
        // moves pass through unreported.
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(false);
                }
                break;
            default:
                break;
        }
        // Returning false leaves every gesture to the RecyclerView and its rows.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
