/*
 * Runnable that signals prepared, which fires only once and only with a positive duration, and
 * then can-play, which cancels the pending timeout.
 */
package app.cast.audio;

public final class PrepareTask implements Runnable {
    public final CastAudioPlayer player;

    @Override
    public final void run() {
        CastAudioPlayer castAudioPlayer = this.player;
        castAudioPlayer.notifyPrepared();
        castAudioPlayer.notifyCanPlay();
    }

    public PrepareTask(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
