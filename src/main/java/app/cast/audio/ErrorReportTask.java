/*
 * Runnable that reports error code 408, with no throwable, to the given player's listeners;
 * PlayerBase keeps one as its timeoutTask.
 */
package app.cast.audio;

public final class ErrorReportTask implements Runnable {
    public final PlayerBase player;

    @Override 
    public final void run() {
        this.player.notifyError(408, null);
    }

    public ErrorReportTask(PlayerBase playerBase) {
        this.player = playerBase;
    }
}
