/*
 * Empty abstract base with no members. VrAlerts extends it.
 */
package app.auto.presenter.sdl;

public abstract class VrActionBase {
}
