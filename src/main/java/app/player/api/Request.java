/*
 * Declares no members; ServiceLocator.createRequest returns a new JsonObjectWrapper typed as one.
 */
package app.player.api;

public interface Request {
}
