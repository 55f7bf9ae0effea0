/*
 * Displays one suggested channel's image, name and subtitle with a follow button, and toggles the
 * follow state on tap. setModel stores the ChannelEntity and reads its current follow state from
 * FollowManager. The click handler later toggles both the button and FollowManager for that same
 * stored channel. Without a connection, a tap only shows a prompt.
 */
package com.cydario.app.views.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.FollowManager;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButton;
import com.cydario.base.connectivity.ConnectivityChecker;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.notifier.ActionNotifier;

/**
 * Represents a suggested channel.
 */
public class SuggestedChannelView extends BaseCydarioView {
    @BindView(R.id.channelImage)
    ChannelImage channelImage;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.followButton)
    FollowButton followButton;

    private ChannelEntity channel;

    /**
     * Creates a view for a suggested channel.
     */
    public SuggestedChannelView(Context context, FollowManager followManager) {
        super(context, followManager);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.entity_channel_suggestion, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.followButton)
    public void followButton(View view) {
        // Offline, nothing changes: the button and the follow state stay as they are, and a prompt
        // anchored to the tapped view is shown instead.
        if (ConnectivityChecker.getInstance().isConnected()) {
            // The button flips at once, before FollowManager toggles the stored channel, so both
            // move one step from the state set in setModel.
            followButton.toggle();
            FollowManager.toggleFollow(channel);
        } else {
            ActionNotifier.showPrompt(getContext(), view);
        }
    }

    @Override
    public void setModel(Model model) {
        channel = (ChannelEntity) model;
        channelImage.setChannel(channel);
        name.setText(channel.getName());
        subtitle.setText(channel.getSubtitle());
        // This is set from FollowManager on every bind, so a reused view does not keep the
        // previous channel's button state.
        followButton.setFollowing(FollowManager.isFollowing(channel.getId()));
    }
}
