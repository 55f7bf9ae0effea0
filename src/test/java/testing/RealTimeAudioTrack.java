package testing;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Stand-in for the phone's audio output, which Robolectric lacks: Robolectric's AudioTrack counts
 * every written frame as played at once, so a player would reach the end of any file in an instant.
 * This one plays in real time by the app's clock: its playback head moves at the track's sample
 * rate while the track is playing, and never past what was written. Used with
 * {@code @Config(shadows = RealTimeAudioTrack.class)}.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long playedMicros;
    private long lastCheck = -1;

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.elapsedRealtime();
        if (lastCheck >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            playedMicros += (now - lastCheck) * 1000;
        }
        lastCheck = now;
        long byTime = playedMicros * track.getSampleRate() / 1_000_000;
        return (int) Math.min(super.getPlaybackHeadPosition(), byTime);
    }
}
