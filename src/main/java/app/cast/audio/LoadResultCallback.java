package app.cast.audio;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

public final class LoadResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastAudioPlayer player;

    @Override // ResultCallback
    public final void onResult(RemoteMediaClient.MediaChannelResult result) {
        CastAudioPlayer castAudioPlayer = this.player;
        o2.a.b.d.g("CastAudio.load SUCCESS", new Object[0]);
        castAudioPlayer.isLoadingMedia = false;
        castAudioPlayer.notifyCanPlay();
    }

    public LoadResultCallback(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
