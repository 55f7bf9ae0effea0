/*
 * An empty interface with no methods; implementing it adds no behavior.
 */
package app.settings;

public interface MarkerInterface {}
