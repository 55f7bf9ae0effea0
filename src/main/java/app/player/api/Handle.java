package app.player.api;

/**
 * ServiceLocator.getHandle returns a SharedPrefsStore, one per key, through this type.
 */
public interface Handle {
}
