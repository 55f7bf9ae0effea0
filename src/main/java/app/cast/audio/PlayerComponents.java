/*
 * Builds the app's shared player services in one place. One main-looper handler is created first
 * and handed to both the player registry and the assure-delivery manager, so work they post to it
 * runs on the main thread. The settings are a DeviceInfo built from the context.
 */
package app.cast.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.player.api.Container;
import app.player.api.Settings;
import app.player.api.Subscription;

public class PlayerComponents implements Container {
    public AssureDeliveryManager assureManager;
    public Handler handler;
    public JsonParserHolder jsonHolder;
    public PrefsRegistry preferencesRegistry;
    public PlayerRegistry playerRegistry;
    public Settings settings;
    public Subscription subscription;

    public PlayerComponents(Context context) {
        this.settings = new DeviceInfo(context);
        this.subscription = new EmptyCallback();
        this.handler = new Handler(Looper.getMainLooper());
        this.jsonHolder = new JsonParserHolder();
        this.preferencesRegistry = new PrefsRegistry(context);
        this.playerRegistry = new PlayerRegistry(context, this.handler);
        this.assureManager = new AssureDeliveryManager(context, this.handler);
    }
}
