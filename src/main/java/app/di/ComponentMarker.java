/*
 * Empty interface; ServiceComponent keeps the app component typed as it.
 */
package app.di;

public interface ComponentMarker {
}
