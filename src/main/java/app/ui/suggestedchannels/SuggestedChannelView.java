/*
 * Shows one suggested channel row with an image, name, subtitle and follow button. setModel stores
 * the ChannelEntity, loads its image and texts, and sets the button from the data store's follow
 * state. A tap on the button goes to FollowClickListener, which reads this view's channel,
 * followButton and dataStore fields.
 */
package app.ui.suggestedchannels;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.settings.widget.FollowImageView;
import app.ui.view.BaseEntityView;

public class SuggestedChannelView extends BaseEntityView {
    public ChannelEntity channel;
    public ChannelImage channelImage;
    public TextView name;
    public TextView subtitle;
    public FollowImageView followButton;

    public SuggestedChannelView(Context context, ContentListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(R.layout.entity_channel_suggestion, this, true);

        channelImage = findViewById(R.id.channelImage);
        name = findViewById(R.id.name);
        subtitle = findViewById(R.id.subtitle);
        followButton = findViewById(R.id.followButton);

        // FollowClickListener reads channel when tapped, so taps before setModel act on a null
        // channel.
        followButton.setOnClickListener(new FollowClickListener(this));
    }

    @Override
    public void setModel(Model model) {
        // Any model that is not a ChannelEntity throws ClassCastException here.
        channel = (ChannelEntity) model;
        channelImage.loadChannel(channel);

        name.setText(channel.getName());
        subtitle.setText(channel.getSubtitle());
        // The button state is looked up by channel id on every bind, so recycled rows do not keep
        // a stale follow state.
        followButton.setFollowing(dataStore.isFollowingChannel(channel.getId()));
    }
}
