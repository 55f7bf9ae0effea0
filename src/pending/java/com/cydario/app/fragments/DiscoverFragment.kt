package com.cydario.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cydario.api.services.Services
import app.home.content.BaseActivity
import app.di.MainComponentImpl
import app.deeplink.BaseModuleViewModel
import com.cydario.app.fragments.viewmodel.DiscoverViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import com.cydario.app.model.entities.CategoryShowMore
import app.ui.adapter.ModuleAdapter
import com.cydario.data.database.entities.base.Entity
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.cydario.playerapi.R.string
import com.cydario.playerapi.modules.Module
import analytics.events.EventTracker
import collection.ContentItemBase
import com.cydario.ui.listeners.EntityClickedListener
import com.cydario.ui.listeners.EntitySubscribedStateHandler
import javax.inject.Inject

/**
 * The Discover page: shows the discover modules and tracks which
 * module or module child the user opened.
 */
class DiscoverFragment : FollowingBaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory


    override fun createAdapter(
            entityClickedListener: EntityClickedListener,
            entityStateListener: EntitySubscribedStateHandler,
            recyclerView: RecyclerView): ModuleAdapter {
        // Dragging is turned off here, so items on Discover keep their order.
        return ModuleAdapter(activity, entityClickedListener, this, entityStateListener, recyclerView).apply {
            itemTouchCallback.dragEnabled = false
        }
    }

    override fun createViewModel(): BaseModuleViewModel {
        val discoverViewModel =
            ViewModelProvider(this, viewModelFactory)[DiscoverViewModel::class.java]
        // The observer is bound to this fragment's lifecycle. Each emission shows or hides the
        // offline banner to match the connection state.
        discoverViewModel.noConnectionEvent.observe(this, Observer { noConnection: Boolean ->
            offlineBanner.setVisible(noConnection)
        })
        return discoverViewModel
    }

    override fun createNetworkErrorView(): View {
        // Passing emptyView as the root attaches the layout to it, so the returned view is
        // emptyView, not the inflated layout.
        return LayoutInflater.from(context).inflate(R.layout.discover_network_error, emptyView)
    }

    override fun showTutorial() {
        LayoutInflater.from(context).inflate(R.layout.empty_layout, emptyView)
    }

    override fun onRetry() {
        showLoading()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = MainComponentImpl.builder()
                .serviceComponent(activity.component)
                .build()

        // viewModelFactory is lateinit. If createViewModel reads it before this injection, it
        // throws UninitializedPropertyAccessException.
        component.inject(this)

        analytics.trackScreen(".discover")
        EventTracker.instance.trackPageView(R.string.event_page_discover, resources.configuration.orientation)
    }

    override fun onResume() {
        super.onResume()
        (viewModel as DiscoverViewModel).countrySubject.onNext(Services.getCore().country)
    }

    override fun onEntityPlayClicked(entity: Entity<*>, view: View) {
        // The entity opens before tracking. If no module data has loaded yet or nothing matches,
        // it still opens and no event is sent.
        openEntity(entity, view, null)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResponseLiveData.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { moduleBase ->
                    val module = moduleBase as Module<*>
                    module.moduleChildren?.let {
                        // entityIndex counts every child, even items that are not Model.
                        var entityIndex = 0
                        for (item in it) {
                            // forEach is inline, so the return below leaves the whole method. Only
                            // the first child with a matching localId is tracked, and only one
                            // event is sent.
                            if (item is Model<*> && item.localId == entity.localId) {
                                // A CategoryShowMore item is reported as "show_more" whatever the
                                // module type. A null contentType becomes an empty string.
                                val type: String = if (item is CategoryShowMore) "show_more" else module.contentType ?: ""
                                val tracker = EventTracker.instance
                                val event = tracker.createDiscoverEvent(baseActivity, module, moduleIndex)
                                event.putInt(tracker.res.getString(string.event_property_model_index), entityIndex)
                                event.putString(tracker.res.getString(string.event_property_model_type), type)
                                event.putString(tracker.res.getString(string.event_property_model_title), entity.name)
                                event.putString(tracker.res.getString(string.event_property_model_id), entity.id)
                                tracker.dispatcher.send(event.build())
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

    override fun onModuleSelected(collection: ContentItemBase<*>) {
        activity.openCollection(collection)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResponseLiveData.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { moduleBase ->
                    val currentModule = moduleBase as Module<*>
                    currentModule.moduleChildren?.let {
                        var entityIndex = 0
                        for (item in it) {
                            // This matches on the collection's localId and uses the same indexing
                            // and first-match return as onEntityPlayClicked.
                            if (item is Model<*> && item.localId == collection.localId) {

                                val type: String = if (item is CategoryShowMore) "show_more" else currentModule.contentType
                                        ?: ""
                                val tracker = EventTracker.instance
                                val event = tracker.createDiscoverEvent(baseActivity, currentModule, moduleIndex)
                                event.putInt(tracker.res.getString(string.event_property_model_index), entityIndex)
                                event.putString(tracker.res.getString(string.event_property_model_type), type)
                                // A null title is sent as an empty string.
                                event.putString(tracker.res.getString(string.event_property_model_title), collection.title
                                        ?: "")
                                event.putString(tracker.res.getString(string.event_property_model_id), collection.id)
                                tracker.dispatcher.send(event.build())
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

    override fun onModuleChanged(module: Module<*>) {
        activity.openModule(module)
        (viewModel as DiscoverViewModel).apply {
            val baseActivity: BaseActivity = activity
            moduleResponseLiveData.value?.modules?.let { modules ->
                var moduleIndex = 0
                modules.forEach { item ->
                    if ((item as Module<*>).localId == module.localId) {

                        val tracker = EventTracker.instance
                        tracker.dispatcher.send(tracker.createDiscoverEvent(baseActivity, module, moduleIndex).build())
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
