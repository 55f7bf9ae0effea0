/*
 * Builds the discover page's module adapter and view model for the shared base fragment, and sends
 * analytics for what the user opens there. onCreate assigns viewModelFactory from a hand-built
 * component, and createViewModel reads it, so onCreate has to run first or the lateinit access
 * throws. The view model gets the device region on every resume, and its connection events show or
 * hide the offline banner. When an entity, collection or module is chosen, the fragment passes the
 * action on. It then walks the currently loaded modules to find the item's position and sends one
 * discover event with the module and item indices.
 */
package com.cydario.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import app.home.content.BaseActivity
import app.di.MainComponentImpl
import app.deeplink.BaseModuleViewModel
import app.deeplink.DiscoverViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import com.cydario.app.model.entities.CategoryShowMore
import app.ui.adapter.ModuleAdapter
import com.cydario.data.database.entities.base.Entity
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.cydario.nativeapp.R.string
import com.cydario.playerapi.modules.Module
import analytics.events.EventTracker
import collection.ContentItemBase
import app.ui.callback.ItemActionListener as EntityClickedListener
import app.ui.callback.LoadingListener as EntitySubscribedStateHandler
import app.ui.listeners.FollowingBaseFragment
import app.cast.audio.DeviceInfo
import javax.inject.Inject

/**
 * The Discover page: shows the discover modules and tracks which
 * module or module child the user opened.
 */
class DiscoverFragment : FollowingBaseFragment() {

    /**
     * Assigned by hand in onCreate from the built component rather than set in place, and read by
     * createViewModel.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory


    /**
     * Passes this fragment as the adapter's third argument and turns off dragging, so discover
     * items cannot be reordered.
     */
    override fun createAdapter(
            entityClickedListener: EntityClickedListener,
            entityStateListener: EntitySubscribedStateHandler,
            recyclerView: RecyclerView): ModuleAdapter {
        return ModuleAdapter(activity, entityClickedListener, this, entityStateListener, recyclerView).apply {
            dragCallback.dragEnabled = false
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same DiscoverViewModel while the
     * fragment's store lives. Reading viewLifecycleOwner throws if no view exists yet, so this has
     * to be called once the view is created.
     */
    override fun createViewModel(): BaseModuleViewModel {
        val discoverViewModel =
            ViewModelProvider(this, viewModelFactory)[DiscoverViewModel::class.java]
        // The observer is bound to the view's lifecycle. Each emission shows or hides the
        // offline banner to match the connection state.
        discoverViewModel.noConnectionEvent.observe(viewLifecycleOwner, Observer { noConnection: Boolean ->
            offlineBanner.setBannerVisible(noConnection)
        })
        return discoverViewModel
    }

    /**
     * With emptyView as root, inflate attaches the error layout to it and returns emptyView
     * itself, not the inflated child.
     */
    override fun createNetworkErrorView(): View {
        return LayoutInflater.from(context).inflate(R.layout.discover_network_error, emptyView)
    }

    /**
     * Attaches the empty layout to emptyView in the same way, and the returned root is ignored.
     */
    override fun showTutorial() {
        LayoutInflater.from(context).inflate(R.layout.empty_layout, emptyView)
    }

    override fun onRetry() {
        showLoading()
    }


    /**
     * The component is built from the activity's component and only its view model factory is
     * kept. The page view is logged with the current orientation once per fragment creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = MainComponentImpl.builder()
                .apply { serviceComponent = activity.component }
                .build() as MainComponentImpl

        viewModelFactory = component.viewModelFactory

        // This swaps the current last path segment instead of adding one, and nothing in this
        // class undoes it, unlike the favorites page.
        analytics.replaceLastSegment(".discover")
        EventTracker.instance.trackPageView(R.string.event_page_discover, resources.configuration.orientation)
    }

    /**
     * The region is pushed on every resume, so a region changed while away reaches the view model
     * on return. The settings cast throws ClassCastException if the settings object is not a
     * DeviceInfo.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as DiscoverViewModel).countrySubject.onNext((ServiceLocator.getSettings() as DeviceInfo).region)
    }

    /**
     * Modules are scanned in order, and each module's children in order. moduleIndex counts every
     * module, and entityIndex restarts at 0 per module and counts every child. For example, the
     * third child of the second module gives moduleIndex 1 and entityIndex 2. A null moduleResult
     * value or no match sends no event.
     */
    override fun onEntitySelected(entity: Entity, view: View) {
        onEntityOptionsClicked(entity, view, null)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResult.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { moduleBase ->
                    val module = moduleBase as Module<*>
                    module.moduleChildren?.let {
                        var entityIndex = 0
                        for (item in it) {
                            if (item is Model<*> && item.localId == entity.localId) {
                                // CategoryShowMore items are typed "show_more". Otherwise the
                                // module's content type is used, or "" when it is null.
                                val type: String = if (item is CategoryShowMore) "show_more" else module.contentType ?: ""
                                val tracker = EventTracker.instance
                                val event = tracker.createDiscoverEvent(baseActivity, module, moduleIndex)
                                event.putInt(tracker.resources.getString(string.event_property_model_index), entityIndex)
                                event.putString(tracker.resources.getString(string.event_property_model_type), type)
                                event.putString(tracker.resources.getString(string.event_property_model_title), entity.name)
                                event.putString(tracker.resources.getString(string.event_property_model_id), entity.id)
                                tracker.eventSink.handleEvent(event.build())
                                // forEach and let are inline, so this return leaves
                                // onEntitySelected itself and at most one event is sent.
                                return
                            }
                            // Non-matching children, including ones that are not Model, still
                            // advance the index, so it stays the item's position in the children
                            // list.
                            entityIndex++

                        }
                    }
                    // Modules with null children are still counted, so the index matches the
                    // module's position in the list.
                    moduleIndex++
                }
            }
        }
    }

    /**
     * Same scan as onEntitySelected, but without an options call. A null collection title is sent
     * as "".
     */
    override fun onModuleSelected(collection: ContentItemBase) {
        activity.onModuleSelected(collection)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResult.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { moduleBase ->
                    val currentModule = moduleBase as Module<*>
                    currentModule.moduleChildren?.let {
                        var entityIndex = 0
                        for (item in it) {
                            // This matches on the collection's localId and uses the same indexing
                            // and first-match return as onEntitySelected.
                            if (item is Model<*> && item.localId == collection.localId) {

                                val type: String = if (item is CategoryShowMore) "show_more" else currentModule.contentType
                                        ?: ""
                                val tracker = EventTracker.instance
                                val event = tracker.createDiscoverEvent(baseActivity, currentModule, moduleIndex)
                                event.putInt(tracker.resources.getString(string.event_property_model_index), entityIndex)
                                event.putString(tracker.resources.getString(string.event_property_model_type), type)
                                event.putString(tracker.resources.getString(string.event_property_model_title), collection.title
                                        ?: "")
                                event.putString(tracker.resources.getString(string.event_property_model_id), collection.id)
                                tracker.eventSink.handleEvent(event.build())
                                return
                            }
                            entityIndex++
                        }
                    }
                    moduleIndex++
                }
            }
        }

    }

    /**
     * There is no early return here, so every loaded module whose localId matches gets its own
     * event. The event describes the passed module, while the index comes from the matching list
     * position.
     */
    override fun onModuleChanged(module: Module<*>) {
        activity.onModuleChanged(module)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResult.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { item ->
                    if ((item as Module<*>).localId == module.localId) {

                        val tracker = EventTracker.instance
                        tracker.eventSink.handleEvent(tracker.createDiscoverEvent(baseActivity, module, moduleIndex).build())
                    }
                    moduleIndex++

                }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
