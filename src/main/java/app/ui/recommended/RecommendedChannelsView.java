/*
 * Shows a module's child channels in a horizontal RecyclerView that has nested scrolling turned
 * off. Each setModel call first passes the current first visible position to the outgoing model's
 * setSelectedPage. It then tags every child channel as a personalized recommendation and binds the
 * new model to the adapter. Finally it reattaches the adapter while keeping the current scroll
 * position. As an item touch listener, the view reports press state through onLoadingChanged and
 * never consumes touch events.
 */
package app.ui.recommended;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.RecommendedChannels;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.ui.adapter.ChannelListAdapter;
import app.ui.view.BaseEntityView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class RecommendedChannelsView extends BaseEntityView implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RecommendedChannels channels;
    public ChannelListAdapter adapter;

    public RecommendedChannelsView(Context context, ContentListener contentListener) {
        super(context, contentListener);
        LayoutInflater.from(context).inflate(R.layout.module_recommended_channels, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(this);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter is created once here, but it is only attached to the RecyclerView in
        // setModel.
        adapter = new ChannelListAdapter(context, contentListener, R.layout.entity_recommended_channels);
    }

    @Override
    public void setModel(Model model) {
        // On the first bind, channels is null and nothing is saved; on later binds, the outgoing
        // model receives its first visible position before it is replaced.
        if(channels != null) {
            channels.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }
        // Any model that is not a RecommendedChannels throws ClassCastException here.
        channels = (RecommendedChannels) model;
        ArrayList<ChannelEntity> channelEntities = channels.getModuleChildren();
        // A null or empty child list skips the tagging, but the adapter is still bound below.
        if (channelEntities != null && channelEntities.size() > 0){
            for (int i = 0; i < channelEntities.size(); i++) {
                ChannelEntity entity = channelEntities.get(i);
                entity.setInteractionSource(ChannelEntity.InteractionSource.PERSONALIZED_RECOMMENDATION);
            }
        }
        adapter.bindChannels(channels, entityClickListener);

        // Keep the current scroll position when the adapter is reattached
        int position = layoutManager.findFirstVisibleItemPosition();
        View v = recyclerView.getChildAt(0);
        // The offset is the first child's left edge relative to the padding: left -30 with padding
        // 0 gives -30, so a partly scrolled-off item stays at the same pixel; with no child it is
        // 0.
        int offset = (v == null) ? 0 : (v.getLeft() - recyclerView.getPaddingLeft());

        // The scroll is requested before setAdapter, so the pending position applies on the next
        // layout with the rebound data.
        layoutManager.scrollToPositionWithOffset(position, offset);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Only down, up and cancel are reported; moves and other actions are ignored.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (entityStateListener != null) {
                    entityStateListener.onLoadingChanged(false);
                }
                break;
        }
        // Returning false lets the RecyclerView and its items handle every event as usual.
        return false;
    }

    /**
     * Stays empty because RecyclerView only calls this after onInterceptTouchEvent returns true,
     * which never happens here.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
