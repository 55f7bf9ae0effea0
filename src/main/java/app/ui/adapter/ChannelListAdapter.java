/*
 * Shows the channels of a HorizontalChannelList module as a RecyclerView row of ChannelCardView
 * cards. The constructor fixes the context, the content listener and the card view type.
 * bindChannels then supplies the channel list and the click listener, and must run before cards
 * are created so that each new card gets that listener. Each row is bound by handing its
 * ChannelEntity to the card's setModel.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.HorizontalChannelList;
import com.cydario.data.database.entities.ChannelEntity;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.categories.ChannelCardView;
import app.ui.view.BaseEntityView;

import java.util.ArrayList;

public class ChannelListAdapter extends RecyclerView.Adapter {

    public ArrayList<ChannelEntity> channels;
    public Context context;
    public ContentListener dataSource;
    public ItemActionListener listener;
    public int viewType;

    public ChannelListAdapter(Context context, ContentListener contentListener, int viewType) {
        this.context = context;
        this.dataSource = contentListener;
        this.viewType = viewType;
    }

    public void bindChannels(HorizontalChannelList module, ItemActionListener listener) {
        this.listener = listener;
        this.channels = module.getModuleChildren();
    }

    @Override
    public int getItemCount() {
        // Until bindChannels sets a list, the adapter reports zero rows.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SimpleViewHolder itemHolder = (SimpleViewHolder) holder;
        ChannelEntity channel = channels.get(position);
        BaseEntityView channelCard = (BaseEntityView) itemHolder.itemView;
        channelCard.setModel(channel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType field set in the constructor is used, not the parameter, so all cards share
        // one layout type.
        ChannelCardView channelCard = new ChannelCardView(context, this.viewType, dataSource);
        channelCard.setOnEntityClickListener(listener);
        return new SimpleViewHolder(channelCard);
    }
}
