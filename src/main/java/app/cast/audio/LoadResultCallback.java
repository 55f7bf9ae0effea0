/*
 * Turns the result of a Cast remote media load into CastAudioPlayer events, logging the outcome
 * either way.
 */
package app.cast.audio;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import timber.log.Timber;

public final class LoadResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastAudioPlayer player;

    @Override // ResultCallback
    public final void onResult(RemoteMediaClient.MediaChannelResult result) {
        CastAudioPlayer castAudioPlayer = this.player;
        // A failed load clears the loading flag too, then reports the error instead of can-play.
        if (!result.getStatus().isSuccess()) {
            Timber.i("CastAudio.load FAILED result.status= " + result.getStatus(), new Object[0]);
            castAudioPlayer.isLoadingMedia = false;
            // The Cast status code becomes the error code passed to listeners, with no throwable;
            // notifyError also cancels the player's pending timeout.
            castAudioPlayer.notifyError(result.getStatus().getStatusCode(), null);
            return;
        }
        Timber.i("CastAudio.load SUCCESS", new Object[0]);
        castAudioPlayer.isLoadingMedia = false;
        // notifyCanPlay cancels the pending timeout before telling listeners that playback can
        // start.
        castAudioPlayer.notifyCanPlay();
    }

    public LoadResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
