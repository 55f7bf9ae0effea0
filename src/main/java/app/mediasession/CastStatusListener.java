/*
 * Mirrors the remote cast player's status onto the local episode and the CastAudioPlayer. On every
 * status update it refreshes the client through CastManager.getCastSession, then maps the Cast
 * player state. The idle reasons finished and error become completion and error callbacks, playing
 * starts the local episode, paused may pause it, and buffering toggles the buffering flag. Nothing
 * happens unless a client, a media status, a current episode and a playbackListener are all
 * present.
 */
package app.mediasession;

import app.cast.audio.CastAudioPlayer;
import app.model.Episode;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Objects;

import timber.log.Timber;

public class CastStatusListener extends RemoteMediaClient.Callback {
    public final CastManager castManager;

    public CastStatusListener(CastManager castManager) {
        this.castManager = castManager;
    }

    @Override
    public void onStatusUpdated() {
        RemoteMediaClient client = this.castManager.getCastSession();
        if (client != null) {
            MediaStatus mediaStatus = client.getMediaStatus();
            CastManager m = this.castManager;
            Episode player = m.player.state.episode;
            if (mediaStatus != null && player != null && m.playbackListener != null) {
                Timber.i("onStatusUpdated mediaStatus= " + mediaStatus.getPlayerState(), new Object[0]);
                switch (mediaStatus.getPlayerState()) {
                    // Player state 1 is idle. Idle reason 1 means the media finished and 4 means
                    // an error, while cancelled or interrupted idles are ignored.
                    case 1:
                        int idleReason = mediaStatus.getIdleReason();
                        Timber.i(e2.c.b.a.Outlined.concat("onStatusUpdated idleReason= ", idleReason));
                        if (idleReason == 1) {
                            CastAudioPlayer audioPlayer = m.playbackListener;
                            String loadedUrl = m.currentUrl;
                            Objects.requireNonNull(audioPlayer);
                            Timber.i("onAudioComplete loadedUrl= " + loadedUrl);
                            // Completion counts only for the URL the audio player asked for, and
                            // only while it is not loading new media. isCurrentUrl also guarantees
                            // currentUrl is non-empty, so the equals call below has a non-null
                            // receiver.
                            if (audioPlayer.castManager.isCurrentUrl(audioPlayer.mediaUrl2) && !audioPlayer.isLoadingMedia) {
                                audioPlayer.positionStale = true;
                                if (loadedUrl.equals(audioPlayer.mediaUrl2)) {
                                    audioPlayer.notifyCompletion();
                                    return;
                                }
                                return;
                            }
                            return;
                        } else if (idleReason == 4) {
                            CastAudioPlayer audioPlayer2 = m.playbackListener;
                            String loadedUrl2 = m.currentUrl;
                            Objects.requireNonNull(audioPlayer2);
                            Timber.i("onAudioError loadedUrl= " + loadedUrl2);
                            // Errors are reported with code -1 only for the URL the audio player
                            // is tracking; an error for any other URL is dropped.
                            if (audioPlayer2.castManager.isCurrentUrl(audioPlayer2.mediaUrl2)) {
                                audioPlayer2.notifyError(-1, null);
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    // State 2 (playing) clears buffering and starts the local episode, so both
                    // sides agree.
                    case 2:
                        m.playbackListener.onBufferingChanged(false, m.currentUrl);
                        player.play();
                        return;
                    case 3:
                        m.playbackListener.onBufferingChanged(false, m.currentUrl);
                        // State 3 (paused) pauses the local episode only while castReady is false.
                        if (!m.castReady) {
                            player.pause();
                            return;
                        }
                        return;
                    case 4:
                        // State 4 is buffering; any other state, such as loading, is ignored.
                        m.playbackListener.onBufferingChanged(true, m.currentUrl);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
