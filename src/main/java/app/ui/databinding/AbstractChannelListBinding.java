/*
 * Holds the views of a channel-list layout for a subclass to bind. The recycler view, subtitle
 * view and title view are fixed when the constructor runs, while channelList is a plain mutable
 * field that ChannelListBinding reads inside executeBindings to fill the title and subtitle.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.VerticalChannelList;
import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class AbstractChannelListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CydarioTextView subtitleView;
    public final TextView titleView;

    /**
     * Assigning this marks nothing dirty, so a new list shows only after the binding is
     * invalidated and rebound.
     */
    public VerticalChannelList channelList;

    public AbstractChannelListBinding(Object o, View root, int localFieldCount
            , RecyclerView recyclerView
            , CydarioTextView subtitleView
            , TextView titleView
    ) {
        super(o, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
