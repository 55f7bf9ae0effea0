/*
 * Holds the state that ProgressTicker reads and starts or stops its repeating tick on a
 * main-looper handler. The first tick is posted at once and later ones follow every delayMillis,
 * which defaults to 1000 ms.
 */
package app.player.progress;

import android.os.Handler;
import android.os.Looper;

import com.cydario.playerapi.player.StitchedEpisode;

public class ProgressTimer {

    public long delayMillis=1000;
    public Handler handler=new Handler(Looper.getMainLooper());
    public Runnable tick=new ProgressTicker(this);
    public StitchedEpisode episode;
    public boolean running=false;

    public void start(){
        // Stopping first removes any queued tick, so calling start twice does not leave two loops
        // running.
        stop();
        running=true;
        handler.post(tick);
    }

    public void stop(){
        running=false;
        handler.removeCallbacks(tick);
    }
}
