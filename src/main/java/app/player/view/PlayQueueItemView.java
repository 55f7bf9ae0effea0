/*
 * Builds one play-queue row. The constructor inflates the row layout into this view, keeps its
 * child views in public fields for callers to fill, and attaches click listeners to the more
 * button and the root area, handing both listeners this view. The listener set through
 * setOnPlayQueueItemClickedListener and the queueItem field sit on this view so those click
 * handlers can read them; the constructor leaves both null.
 */
package app.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.ListProgressBar;

import app.ui.callback.ListenerMarker;

/**
 * Queue row inflated from entity_cydario_playlist. Every id looked up below must exist in that
 * layout with the cast type, or the field stays null or the cast throws.
 */
public class PlayQueueItemView extends RelativeLayout {

    /**
     * Null until setOnPlayQueueItemClickedListener is called; the click listeners created in the
     * constructor hold this view and can reach it through it.
     */
    public ListenerMarker itemClickListener;

    public TextView hintTextView;
    public CydarioTextView playtimePublish;
    public CydarioTextView episodeSize;
    public CydarioTextView name;
    public ImageView cover;
    public RelativeLayout contentContainer;
    public ListProgressBar progressBar;
    /**
     * Queue entry this row stands for; it stays null after construction until a caller assigns it.
     */
    public PlayQueueItem queueItem;

    public PlayQueueItemView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById lookups below search that layout.
        LayoutInflater.from(context).inflate(R.layout.entity_cydario_playlist, this);

        this.cover = (ImageView)this.findViewById(R.id.episodeCover);
        this.name = (CydarioTextView)this.findViewById(R.id.name);
        this.playtimePublish = (CydarioTextView)this.findViewById(R.id.playtimePublish);
        this.episodeSize = (CydarioTextView)this.findViewById(R.id.episodeSize);
        this.contentContainer = (RelativeLayout)this.findViewById(R.id.contentContainer);
        this.hintTextView = (TextView)this.findViewById(R.id.hintTextView);
        this.progressBar = (ListProgressBar)this.findViewById(R.id.listProgressBar);

        // Both listeners receive this view rather than a fixed item, so at click time they can
        // read whatever queueItem and itemClickListener hold.
        this.findViewById(R.id.moreButton).setOnClickListener(new PlayQueueClickListener(this));
        this.findViewById(R.id.rootView).setOnClickListener(new PlayEntityClickListener(this));
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnPlayQueueItemClickedListener(ListenerMarker listener) {
        this.itemClickListener = listener;
    }
}
