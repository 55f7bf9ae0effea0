/*
 * On every nowPlaying emission, whatever its value, republishes the playback state as 2 (paused).
 * The current position, custom actions and active queue id come from buildPlaybackState.
 */
package app.auto.browse;

import android.support.v4.media.session.PlaybackStateCompat;
import io.reactivex.functions.Consumer;

public final class PlaybackStateConsumer
implements Consumer {
    public final MediaSessionCallback mediaSessionCallback;

    public PlaybackStateConsumer(MediaSessionCallback mediaSessionCallback) {
        this.mediaSessionCallback = mediaSessionCallback;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionCallback mediaSessionCallback = this.mediaSessionCallback;
        PlaybackStateCompat playbackState = mediaSessionCallback.buildPlaybackState(2);
        mediaSessionCallback.mediaSession.setPlaybackState(playbackState);
    }
}
