/*
 * Shows a titled, horizontally scrolling row of channels for a HorizontalChannelList model, and
 * keeps each model's scroll position when the view is rebound. The constructor inflates the
 * layout, binds the views and builds one layout manager and one ChannelListAdapter, which every
 * model reuses. Each setModel call saves the current position into the outgoing model, shows the
 * new title and subtitle, attaches the adapter and scrolls to the new model's saved page. The
 * touch listener only reports finger down and up to the inherited scrollController.
 */
package com.cydario.app.views.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.HorizontalChannelList;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.views.adapters.ChannelListAdapter;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

/**
 * Represents a channel list.
 */
@SuppressLint("ViewConstructor")
public class HorizontalChannelListView extends BaseCydarioView {

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.myRecyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private ChannelListAdapter adapter;
    private HorizontalChannelList channelList;

    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // ACTION_DOWN sets touching to true. ACTION_UP and ACTION_CANCEL both set it to false,
            // so an aborted gesture does not leave it set. Moves and other actions change nothing,
            // and scrollController may be null.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (scrollController != null) {
                        scrollController.setTouching(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (scrollController != null) {
                        scrollController.setTouching(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (scrollController != null) {
                        scrollController.setTouching(false);
                    }
                    break;
            }

            // Returning false leaves every gesture to the RecyclerView and its children, so
            // RecyclerView never calls onTouchEvent for this listener.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Do nothing
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // Do nothing
        }
    };

    /**
     * Creates a channelList horizontal Recyclerview.
     */
    public HorizontalChannelListView(Context context, FollowManager followManager) {
        super(context, followManager);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.module_horizontal_list, this, true);
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is not attached here; setModel attaches it after giving it the model.
        adapter = new ChannelListAdapter(context, followManager, R.layout.entity_channel_horizontal_list);
    }

    @Override
    public void setModel(Model model) {
        // This is skipped on the first bind. On a rebind the old model records how far it was
        // scrolled: if item 4 is first on screen, it saves 4. With nothing laid out,
        // RecyclerView.NO_POSITION (-1) is saved.
        if (channelList != null) {
            channelList.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }

        channelList = (HorizontalChannelList) model;
        String titleString = channelList.getTitle(getContext());
        // An empty or null title hides the view. VISIBLE is set again because an earlier model may
        // have hidden it.
        if (TextUtils.isEmpty(titleString)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleString);
        }

        String subtitleString = channelList.getSubtitle(getContext());
        if (TextUtils.isEmpty(subtitleString)) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setVisibility(VISIBLE);
            subtitle.setText(subtitleString);
        }

        // Removing before adding leaves exactly one registration, however often setModel runs.
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.addOnItemTouchListener(touchListener);
        adapter.setModule(channelList, entityNavigator);
        recyclerView.setAdapter(adapter);
        // This runs after setAdapter, so the position indexes the new model's items.
        layoutManager.scrollToPosition(channelList.getSelectedPage());
    }
}
