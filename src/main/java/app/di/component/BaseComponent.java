/*
 * Empty abstract type with no members, taken as an AppComponent constructor argument.
 */
package app.di.component;

public abstract class BaseComponent {
}
