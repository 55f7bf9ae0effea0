/*
 * Reports events by integer type and string, and screens by path.
 */
package app.player.api;

public interface Tracker {

  void trackEvent(int eventTypePlayOver, String type);

  void trackScreen(String path);
}
