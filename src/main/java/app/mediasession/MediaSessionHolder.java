/*
 * Bundles the application context and PlaybackManager that MediaSessionCallback reads, and builds
 * that callback with this holder as its owner.
 */
package app.mediasession;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.playback.PlaybackManager;

public class MediaSessionHolder {
    public static MediaSessionHolder instance;
    public Context context;
    public MediaSessionCompat mediaSession;

    /**
     * The callback reads context and player through this holder at call time, not at construction.
     */
    public MediaSessionCompat.Callback callback = new MediaSessionCallback(this);
    public PlaybackManager player;

    public MediaSessionHolder(Context applicationContext, PlaybackManager playbackManager) {
        this.context = applicationContext;
        this.player = playbackManager;
    }
}
