/*
 * Declares no members, so implementing a type only marks it as trackable.
 */
package app.model;

public interface Trackable {
}
