/*
 * Gives static access to services held by one container. Every static method reads the current
 * instance and casts its container to PlayerComponents, so current must be set, with such a
 * container, before any call. JSON goes through the container's Gson. Stores and players are
 * created lazily per key and kept in the container's registries for later calls.
 */
package app.service;

import app.player.api.Container;
import app.player.api.Handle;
import app.player.api.Request;
import app.player.api.Settings;
import app.cast.audio.JsonObjectWrapper;
import app.cast.audio.PlayerComponents;
import app.cast.audio.PrefsRegistry;
import app.cast.audio.SharedPrefsStore;
import app.cast.audio.CastAudioPlayer;
import app.cast.audio.ExoMediaPlayer;
import app.cast.audio.PlayerBase;
import app.cast.audio.PlayerRegistry;
import app.mediasession.CastManager;
import app.player.api.Player;

public class ServiceLocator {
  /**
   * Read by every static method; none of them checks it for null.
   */
  public static ServiceLocator current;
  public Container container;

  public ServiceLocator(Container container) {
    this.container = container;
  }

  public static Request createRequest() {
    // Returns a new wrapper on each call.
    return new JsonObjectWrapper();
  }

  public static String serialize(Object object) {
    return ((PlayerComponents) current.container).jsonHolder.gson.toJson(object);
  }

  public static <T> T parseJson(Class<T> type, String data) {
    return ((PlayerComponents) current.container).jsonHolder.gson.fromJson(data, type);
  }

  public static Settings getSettings() {
    return ((PlayerComponents) current.container).settings;
  }

  // One store per key, created on first use.
  public static Handle getHandle(String key) {
    PrefsRegistry registry = ((PlayerComponents) current.container).preferencesRegistry;
    // A later call with the same key returns the same store object.
    SharedPrefsStore store = registry.stores.get(key);
    if (store == null) {
      store = new SharedPrefsStore(registry.context, key);
      registry.stores.put(key, store);
    }
    return store;
  }

  // The player of one media id, kept in the registry until it is destroyed: a CastAudioPlayer while
  // a Cast session is connected, else an ExoMediaPlayer.
  public static Player getAudio(String key) {
    PlayerRegistry registry = ((PlayerComponents) current.container).playerRegistry;
    PlayerBase player = registry.players.get(key);
    if (player == null) {
      // Cast state is checked only when a key has no player yet, so an existing player keeps its
      // type after the Cast state changes.
      if (CastManager.instance.isCastConnected()) {
        player = new CastAudioPlayer(registry.context, registry.handler, key);
      } else {
        player = new ExoMediaPlayer(registry.context, registry.handler, key);
      }
      // Gives the player a reference back to the registry that holds it.
      player.playerManager = registry;
      registry.players.put(key, player);
    }
    return player;
  }
}
