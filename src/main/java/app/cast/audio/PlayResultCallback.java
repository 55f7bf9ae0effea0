/*
 * Turns the result of a Cast play request into CastAudioPlayer events: success notifies can-play,
 * and failure drops the cast session and reports an error.
 */
package app.cast.audio;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import timber.log.Timber;

public final class PlayResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastAudioPlayer player;

    @Override // ResultCallback
    public final void onResult(RemoteMediaClient.MediaChannelResult result) {
        CastAudioPlayer castAudioPlayer = this.player;
        RemoteMediaClient.MediaChannelResult mediaResult = result;
        if (mediaResult.getStatus().isSuccess()) {
            Timber.i("CastAudio.play SUCCESS", new Object[0]);
            castAudioPlayer.notifyCanPlay();
            return;
        }
        StringBuilder builder = new StringBuilder("CastAudio.play FAILED result.status= ");
        builder.append(mediaResult.getStatus());
        Timber.i(builder.toString(), new Object[0]);
        // The session reference on the cast manager is cleared before listeners hear the error, so
        // a listener that reads it during onAudioError gets null.
        castAudioPlayer.castManager.castSession = null;
        castAudioPlayer.notifyError(mediaResult.getStatus().getStatusCode(), null);
    }

    public PlayResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
