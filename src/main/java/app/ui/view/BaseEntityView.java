/*
 * Base RelativeLayout for list item views that show one Model through the abstract setModel. It
 * takes its playback manager and follow manager from the ContentFragment behind the given
 * ContentListener. It also holds the click and state listeners, the placeholder drawable and the
 * EntityQueue that adapters set on it before or during binding.
 */
package app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.cydario.data.database.entities.base.Model;

import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.player.queue.EntityQueue;
import app.playback.PlaybackManager;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import app.user.session.ChannelFollowManager;

public abstract class BaseEntityView extends RelativeLayout {
    public PlaybackManager playbackManager;
    public ChannelFollowManager dataStore;

    public ContentListener dataSource;
    public EntityQueue playlist;

    public Context context;

    public Drawable placeholder;

    public ItemActionListener entityClickListener;
    public LoadingListener entityStateListener;

    public abstract void setModel(Model model);

    public BaseEntityView(Context context, ContentListener dataSource) {
        super(context);
        this.context = context;
        this.dataSource = dataSource;
        // The data source must really be a ContentFragment; any other ContentListener makes this
        // cast throw ClassCastException.
        final ContentFragment contentFragment = (ContentFragment) dataSource;
        this.playbackManager = contentFragment.playerManager;
        this.dataStore = contentFragment.downloadService;
    }

    public EntityQueue getPlaylist() {
        // The playlist is built lazily on first request from the follow manager, unless
        // setPlaylist supplied one; a later setPlaylist with null brings the lazy creation back.
        if (playlist == null) {
            playlist = new EntityQueue(dataStore);
        }
        return playlist;
    }

    public void onSizeChanged(float height, float width) {
        // No-op by default; subclasses may override.
    }

    /**
     * The listener the item's clicks go to, as set with setOnEntityClickListener (the Kotlin item
     * views read it as entityClickedListener).
     */
    public ItemActionListener getEntityClickedListener() {
        return entityClickListener;
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setOnEntityClickListener(ItemActionListener clickListener) {
        entityClickListener = clickListener;
    }

    public void setOnEntityStateListener(LoadingListener stateListener) {
        entityStateListener = stateListener;
    }


    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    public void setPlaylist(EntityQueue playlist) {
        this.playlist = playlist;
    }
}
