/*
 * Declares no members; it only marks implementing types.
 */
package app.player.api;

public interface Subscription {
}
