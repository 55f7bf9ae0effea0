/*
 * Three-value enum for episodes, shows or playlist, with no data attached.
 */
package app.auto.presenter.sdl;

public enum VrListType {
    EPISODES,
    SHOWS,
    PLAYLIST
}
