/*
 * Empty abstract class; UserComponentImpl's constructor takes an instance of it but never reads
 * it.
 */
package app.user.di;

public abstract class UserComponentBase {}
