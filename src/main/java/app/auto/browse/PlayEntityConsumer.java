/*
 * Reacts to an entity emitted by the player by updating the session for it. It looks up the
 * entity's queue id in the session queue, refreshes the metadata, and marks buffering when the
 * entity is the current episode.
 */
package app.auto.browse;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.cydario.data.database.entities.CydarioEntity;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class PlayEntityConsumer
implements Consumer {
    public final MediaSessionCallback mediaSessionCallback;

    public PlayEntityConsumer(MediaSessionCallback mediaSessionCallback) {
        this.mediaSessionCallback = mediaSessionCallback;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionCallback mediaSessionCallback = this.mediaSessionCallback;
        CydarioEntity entity = (CydarioEntity) object;
        List<MediaSessionCompat.QueueItem> queue = mediaSessionCallback.mediaSession.getController().getQueue();
        // Stays 0 when the queue is null or no item's media id equals the entity id. The first
        // matching item wins.
        long l = 0L;
        if (queue != null) {
            for (MediaSessionCompat.QueueItem item : queue) {
                MediaDescriptionCompat mediaDescriptionCompat = item.getDescription();
                if (mediaDescriptionCompat != null && entity.getId().equals(mediaDescriptionCompat.getMediaId())) {
                    l = item.getQueueId();
                    break;
                }
            }
        }
        mediaSessionCallback.activeQueueId = l;
        mediaSessionCallback.updateMetadata(entity.getName(), entity.getChannelName(), entity.getImage(), entity.getDuration());
        if (entity.getId().equals(mediaSessionCallback.appModel.currentEpisodeId)) {
            // Buffering is published only when the entity id equals currentEpisodeId.
            PlaybackStateCompat playbackState = mediaSessionCallback.buildPlaybackState(6);
            mediaSessionCallback.mediaSession.setPlaybackState(playbackState);
        }
    }
}
