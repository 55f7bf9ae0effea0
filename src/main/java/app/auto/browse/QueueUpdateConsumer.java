/*
 * Keeps the session queue in step with the now-queue items. Each emitted list is compared with the
 * last one stored on the callback. Only a changed list is stored and rebuilt into queue items
 * along with upcomingQueue and the current entity.
 */
package app.auto.browse;

import java.util.List;

import app.playback.PlaybackManager;
import app.util.AppUtils;
import io.reactivex.functions.Consumer;

public final class QueueUpdateConsumer
implements Consumer {
    public final MediaSessionCallback mediaSessionCallback;
    public final PlaybackManager playbackManager;

    public QueueUpdateConsumer(MediaSessionCallback mediaSessionCallback, PlaybackManager playbackManager) {
        this.mediaSessionCallback = mediaSessionCallback;
        this.playbackManager = playbackManager;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionCallback mediaSessionCallback = this.mediaSessionCallback;
        PlaybackManager playbackManager = this.playbackManager;
        List list = (List) object;
        // Equal lists skip setQueue, so repeated emissions do not resend the same queue.
        if (!list.equals(mediaSessionCallback.playQueue)) {
            mediaSessionCallback.playQueue = list;
            mediaSessionCallback.mediaSession.setQueue(AppUtils.buildQueueItems(list, mediaSessionCallback.upcomingQueue, playbackManager.getCurrentEntity()));
        }
    }
}
