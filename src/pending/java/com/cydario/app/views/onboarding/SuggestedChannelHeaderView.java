/*
 * Header for the suggested-channel list: it shows a ChannelShowMore model's title and routes taps
 * on showAll to the inherited entityNavigator. setModel must run before a tap, because the tap
 * passes the stored model.
 */
package com.cydario.app.views.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.R;

import com.cydario.app.base.FollowManager;
import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.data.database.entities.base.Model;

public class SuggestedChannelHeaderView extends BaseCydarioView {

    @BindView(R.id.title)
    TextView title;

    private ChannelShowMore channelShowMore;

    /**
     * Creates a view with showMore header.
     */
    public SuggestedChannelHeaderView(Context context, FollowManager followManager) {
        super(context, followManager);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.cydario.nativeapp.R.layout.suggested_channel_header, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setModel(Model model) {
        channelShowMore = (ChannelShowMore) model;
        // A leading space is added, for example "Popular" becomes " Popular".
        title.setText(String.format(" %s", channelShowMore.getViewTitle()));
    }

    @OnClick(com.cydario.nativeapp.R.id.showAll)
    public void showAll(View view) {
        // This passes whatever the last setModel stored, with null as the third argument.
        entityNavigator.onEntityClick(channelShowMore, view, null);
    }
}
