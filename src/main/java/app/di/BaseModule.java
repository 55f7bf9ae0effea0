/*
 * Empty abstract class with no members, usable only as a type.
 */
package app.di;

public abstract class BaseModule { }
