package app.player.api;

/**
 * Declares no members; ServiceLocator.getSettings returns the container's settings through it.
 */
public interface Settings {
}
