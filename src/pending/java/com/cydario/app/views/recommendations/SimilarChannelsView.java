/*
 * Shows a module's similar channels in a horizontal list and keeps each module's scroll position
 * across model changes. The constructor inflates the layout, binds the title and list, and builds
 * the layout manager and adapter. setModel saves the outgoing model's first visible position,
 * marks the incoming children as recommended, gives the module to the adapter, then scrolls to the
 * incoming model's saved page.
 */
package com.cydario.app.views.recommendations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.ModuleListener;
import com.cydario.app.modules.SimilarChannels;
import com.cydario.app.views.BaseModuleView;
import com.cydario.app.views.adapters.ChannelsAdapter;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.Model;
import com.cydario.playerapi.model.entities.ChannelEntity;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class SimilarChannelsView extends BaseModuleView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private SimilarChannels channels;
    private ChannelsAdapter adapter;

    public SimilarChannelsView(Context context, ModuleListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(R.layout.module_similar_channels, this, true);
        // Binding must follow inflation, since the bound views come from the layout just inflated.
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here but attached to the list only in setModel.
        adapter = new ChannelsAdapter(context, listener);
    }

    @Override
    public void setModel(Model model) {
        // remember the scroll position of the previous model before replacing it
        if (channels != null) {
            // The position is stored on the old model, so switching back to that model later
            // restores it.
            channels.setSelectedPage(layoutManager.findFirstVisibleItemPosition());
        }

        // The model must be a SimilarChannels; any other type fails this cast with
        // ClassCastException.
        channels = (SimilarChannels) model;
        ArrayList<ChannelEntity> moduleChildren = channels.getModuleChildren();
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i ++) {
                moduleChildren.get(i).setRecommendedChannel(true);
            }
        }
        adapter.setModule(channels, moduleSource);
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter so the scroll applies to the newly attached list.
        layoutManager.scrollToPosition(channels.getSelectedPage());
    }
}
