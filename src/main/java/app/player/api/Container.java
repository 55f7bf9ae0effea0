/*
 * Declares no members; ServiceLocator casts it to PlayerComponents to reach services.
 */
package app.player.api;

public interface Container {
}
