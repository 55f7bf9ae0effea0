/*
 * Empty module type with no members, passed to NetworkServiceProvider.
 */
package app.di.modules;

public final class NetworkModule {
}
