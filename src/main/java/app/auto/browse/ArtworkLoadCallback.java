/*
 * Picasso target for session artwork. When a bitmap loads, it is stored on the
 * MediaSessionCallback and the whole metadata set is republished with the callback's stored title
 * and channel name plus the new art. Failed and pending loads do nothing, so the metadata keeps
 * its previous artwork.
 */
package app.auto.browse;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import app.model.Episode;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ArtworkLoadCallback
implements Target {
    public final MediaSessionCallback callback;

    public ArtworkLoadCallback(MediaSessionCallback mediaSessionCallback) {
        this.callback = mediaSessionCallback;
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        MediaSessionCallback mediaSessionCallback = this.callback;
        mediaSessionCallback.artwork = bitmap;
        Episode episode = mediaSessionCallback.appModel.state.episode;
        // The bitmap is saved even when there is no session, so later updateMetadata calls still
        // pick it up.
        if (mediaSessionCallback.mediaSession != null) {
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            builder.putString("android.media.metadata.DISPLAY_TITLE", this.callback.title);
            builder.putString("android.media.metadata.TITLE", this.callback.title);
            builder.putString("android.media.metadata.ALBUM", this.callback.channelName);
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", this.callback.channelName);
            builder.putBitmap("android.media.metadata.ART", this.callback.artwork);
            builder.putBitmap("android.media.metadata.DISPLAY_ICON", this.callback.artwork);
            // The duration comes from the current episode, converted to milliseconds with the
            // fraction dropped, or is 0 with no episode.
            long l = episode != null ? (long) episode.getDuration() * 1000L : 0L;
            builder.putLong("android.media.metadata.DURATION", l);
            // Any failure while building or setting the metadata is dropped here.
            try {
                MediaMetadataCompat metadata = builder.build();
                this.callback.mediaSession.setMetadata(metadata);
            }
            catch (Throwable throwable) {
            }
        }
    }
}
