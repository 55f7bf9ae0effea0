/*
 * Two-value enum, PLAY or VIEW, with no fields or behavior of its own.
 */
package app.auto.presenter.sdl;

public enum VrCommandKind {
    PLAY,
    VIEW
}
