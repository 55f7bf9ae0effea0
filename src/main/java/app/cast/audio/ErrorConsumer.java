/*
 * Rx error consumer that forwards each received Throwable to the player's notifyError with error
 * code -1.
 */
package app.cast.audio;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final ExoMediaPlayer player;

    @Override
    public final void accept(Object obj) {
        this.player.notifyError(-1, (Throwable) obj);
    }

    public ErrorConsumer(ExoMediaPlayer exoMediaPlayer) {
        this.player = exoMediaPlayer;
    }
}
