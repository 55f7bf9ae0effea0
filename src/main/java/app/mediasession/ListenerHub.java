package app.mediasession;

import app.playback.PlaybackManager;
import app.storage.Countdown;

import java.util.ArrayList;

public class ListenerHub {
    public Countdown eventBus;
    public ArrayList<PlayerListener> listeners;
    public PlaybackManager player;

    public ListenerHub(PlaybackManager player) {
        this.player = player;
        // eventBus is built before listeners is assigned, so listeners is still null during that
        // construction.
        this.eventBus = new Countdown(this);
        this.listeners = new ArrayList<>();
    }
}
