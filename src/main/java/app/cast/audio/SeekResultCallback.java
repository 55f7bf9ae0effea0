/*
 * Turns a successful Cast seek result into a can-play notification for CastAudioPlayer.
 */
package app.cast.audio;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import timber.log.Timber;

public final class SeekResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastAudioPlayer player;

    @Override // ResultCallback
    public final void onResult(RemoteMediaClient.MediaChannelResult result) {
        CastAudioPlayer castAudioPlayer = this.player;
        // A failed seek is neither logged nor reported, so the player's pending timeout, if any,
        // stays scheduled.
        if (result.getStatus().isSuccess()) {
            Timber.i("CastAudio.seek SUCCESS", new Object[0]);
            castAudioPlayer.notifyCanPlay();
        }
    }

    public SeekResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
