/*
 * On each duration emission, republishes session metadata with the stored title and channel name
 * and the new duration. The null image means updateMetadata starts no artwork load, so the
 * existing art stays.
 */
package app.auto.browse;

import app.download.DownloadDuration;
import io.reactivex.functions.Consumer;

public final class ProgressConsumer
implements Consumer {
    public final MediaSessionCallback mediaSessionCallback;

    public ProgressConsumer(MediaSessionCallback mediaSessionCallback) {
        this.mediaSessionCallback = mediaSessionCallback;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionCallback mediaSessionCallback = this.mediaSessionCallback;
        DownloadDuration downloadDuration = (DownloadDuration) object;
        String string2 = mediaSessionCallback.title;
        String string3 = mediaSessionCallback.channelName;
        double d = downloadDuration.duration;
        mediaSessionCallback.updateMetadata(string2, string3, null, d);
    }
}
