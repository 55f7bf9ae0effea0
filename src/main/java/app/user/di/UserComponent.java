/*
 * Empty marker interface; UserComponentImpl implements it, and callers cast to that class to reach
 * its providers.
 */
package app.user.di;

public interface UserComponent {}
