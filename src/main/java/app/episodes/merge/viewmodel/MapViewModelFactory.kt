package app.episodes.merge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory that creates [ViewModel] instances from a map of providers keyed by their class.
 */
class MapViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class missing from the map returns null here rather than throwing.
        return viewModels[modelClass]?.get() as T
    }
}
