/*
 * Shows a horizontally scrolling row of channels under an optional title and subtitle. The
 * constructor inflates the module layout and sets up a horizontal layout manager and a
 * ChannelListAdapter for the horizontal channel item. setModel stores the outgoing model's scroll
 * position in that model, binds the new one, and restores its saved position, so a recycled view
 * returns each list to where the user left it. A shared touch listener reports gestures through
 * entityStateListener.
 */
package app.ui.modules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.HorizontalChannelList;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.ui.adapter.ChannelListAdapter;
import app.ui.view.BaseEntityView;

@SuppressLint("ViewConstructor")
public class HorizontalChannelListView extends BaseEntityView {

    public TextView title;
    public TextView subtitle;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChannelListAdapter adapter;
    public HorizontalChannelList horizontalChannelList;

    /**
     * A single instance is kept so setModel can remove and re-add the same listener.
     */
    public RecyclerView.OnItemTouchListener scrollListener = new HorizontalCydarioListScrollListener(this);

    public HorizontalChannelListView(Context context, ContentListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(R.layout.module_horizontal_list, this, true);

        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        recyclerView = findViewById(R.id.myRecyclerView);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ChannelListAdapter(context, listener, R.layout.entity_channel_horizontal_list);
    }

    @Override
    public void setModel(Model model) {
        // Remember the scroll position of the previous list before switching
        if (horizontalChannelList != null) {
            // The position is written into the old model. If the list is empty,
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) and that is what
            // gets stored.
            horizontalChannelList.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }
        horizontalChannelList = (HorizontalChannelList) model;

        String titleText = horizontalChannelList.getTitle(getContext());

        // An empty or null title hides the view, so no blank header takes up space.
        if (TextUtils.isEmpty(titleText)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleText);
        }

        String subtitleText = horizontalChannelList.getSubtitle(getContext());

        if (TextUtils.isEmpty(subtitleText)) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(subtitleText);
        }

        // Removing before adding keeps repeated setModel calls from stacking the same listener;
        // removing one that was never added does nothing.
        this.recyclerView.removeOnItemTouchListener(scrollListener);
        this.recyclerView.addOnItemTouchListener(scrollListener);
        // The adapter is filled before it is set, so the RecyclerView reads the new channels as
        // soon as the adapter is attached.
        adapter.bindChannels(horizontalChannelList, entityClickListener);
        recyclerView.setAdapter(adapter);
        // Restores the position saved in this model when it was last shown.
        layoutManager.scrollToPosition(horizontalChannelList.getSelectedPage());
    }
}
