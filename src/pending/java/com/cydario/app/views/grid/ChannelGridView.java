/*
 * Shows a titled grid of channel tiles for a ChannelGrid model and reuses tile views across
 * repeated setModel calls. The constructor inflates the layout into this view and binds the title
 * and grid fields. setModel then sets the title, empties the grid and adds back one ChannelView
 * per child, creating a tile only when the cache holds fewer tiles than there are children.
 */
package com.cydario.app.views.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.ModuleListener;
import com.cydario.app.modules.ChannelGrid;
import com.cydario.app.views.BaseModuleView;
import com.cydario.app.views.entity.ChannelView;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.Model;
import com.cydario.playerapi.model.entities.ChannelEntity;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ChannelGridView extends BaseModuleView {
    private ChannelGrid channelGrid;
    /**
     * Tile cache indexed by child position; it only grows, so tiles past the current child count
     * stay cached but are not attached.
     */
    private ArrayList<ChannelView> channelViews;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;

    public ChannelGridView(Context context, ModuleListener moduleListener) {
        super(context, moduleListener);
        LayoutInflater.from(context).inflate(R.layout.module_channel_grid, this, true);
        ButterKnife.bind(this);
        channelViews = new ArrayList<>();
    }

    @Override
    public void setModel(Model model) {
        // Throws ClassCastException if the model is not a ChannelGrid.
        channelGrid = (ChannelGrid) model;
        titleTextView.setText(channelGrid.getTitle(getContext()));
        final ArrayList<ChannelEntity> moduleChildren = channelGrid.getModuleChildren();
        // The grid is emptied first because a cached tile may still be attached from the last
        // call, and adding a view that already has a parent throws.
        gridLayout.removeAllViews();
        for (int i = 0; i < moduleChildren.size(); i++) {
            ChannelEntity channel = moduleChildren.get(i);
            ChannelView channelView;
            // Example: a first call with 3 children creates tiles 0-2, and a later call with 5
            // reuses those and creates tiles 3 and 4. A reused tile keeps the layout
            // getLayoutForChild gave when it was created.
            if (channelViews.size() > i) {
                channelView = channelViews.get(i);
            } else {
                channelView = new ChannelView(getContext(), channelGrid.getLayoutForChild(i), moduleListener);
                channelViews.add(channelView);
            }
            channelView.setModel(channel);
            channelView.setOnEntityClickListener(this.entityClickListener);
            gridLayout.addView(channelView);
        }
    }
}
