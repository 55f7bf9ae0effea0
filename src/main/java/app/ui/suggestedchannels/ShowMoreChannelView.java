/*
 * Header row for a suggested channel group, showing a title and a show-all control. setModel
 * stores a ChannelShowMore and displays its view title. The show-all click hands that stored
 * channel to the entity click listener.
 */
package app.ui.suggestedchannels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;

public class ShowMoreChannelView extends BaseEntityView {
    public ChannelShowMore channel;
    public TextView title;

    public ShowMoreChannelView(Context context, ContentListener entityClickListener) {
        super(context, entityClickListener);
        LayoutInflater.from(context).inflate(R.layout.suggested_channel_header, this, true);
        title = findViewById(R.id.title);
        final View showAll = findViewById(R.id.showAll);
        // The click listener reads this view's channel field when tapped, so it always uses the
        // latest model bound.
        showAll.setOnClickListener(new ShowAllClickListener(this));
    }

    @Override
    public void setModel(Model model) {
        channel = (ChannelShowMore) model;
        // The title gets one leading space: a view title of "Podcasts" shows as " Podcasts".
        title.setText(String.format(" %s", channel.getViewTitle()));
    }
}
