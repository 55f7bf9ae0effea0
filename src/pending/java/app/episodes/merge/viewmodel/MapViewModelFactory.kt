package app.episodes.merge.viewmodel

import d2.p.f0
import d2.p.h0

/**
 * Factory that creates [f0] instances from a map of providers keyed by their class.
 */
class MapViewModelFactory(
    private val viewModels: Map<Class<out f0>, @JvmSuppressWildcards h2.a.a<f0>>
) : h0 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : f0> a(modelClass: Class<T>): T {
        // A class missing from the map returns null here rather than throwing.
        return viewModels[modelClass]?.get() as T
    }
}
