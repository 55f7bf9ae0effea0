/*
 * Lists the four tabs of the home navigation, in declaration order.
 */
package app.nav.tabs;

public enum HomeTab {
  FEED, DOWNLOADS, MY_SHOWS, PLAYLIST
}
