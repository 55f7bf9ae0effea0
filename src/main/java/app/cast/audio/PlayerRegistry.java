/*
 * Holds a Context and a Handler alongside a HashMap from string keys to PlayerBase players; the
 * map starts empty and all fields are public.
 */
package app.cast.audio;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public class PlayerRegistry
{
    public Context context;
    public Handler handler;
    public HashMap<String, PlayerBase> players;

    public PlayerRegistry(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        players = new HashMap<>();
    }
}
