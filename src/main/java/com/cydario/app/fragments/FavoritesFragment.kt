/*
 * Backs the favorites list: builds a module adapter with swipe, playlist and drag support, and
 * registers itself as the adapter's listener. Drag ends and item removals come back through that
 * listener and are written through the view model's favorite repository, and reorders are also
 * logged as analytics events. onCreate must assign the factory before createViewModel reads it.
 * onCreate also installs a back handler that navigates up and adds an analytics path segment that
 * onDestroy removes.
 */
package com.cydario.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.home.content.ContentFragment
import app.di.MainComponentImpl
import app.deeplink.BaseModuleViewModel
import app.deeplink.FavoritesViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import app.ui.adapter.ModuleAdapter
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.FavoriteItems
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.cydario.nativeapp.R.string
import analytics.events.EventBuilder
import analytics.events.EventTracker
import app.ui.callback.ItemActionListener as EntityClickedListener
import app.ui.callback.LoadingListener as EntitySubscribedStateHandler
import app.ui.listeners.FollowingBaseFragment
import javax.inject.Inject

/**
 * The favorites or listen-later list, shows entities
 * that the user has added to this list.
 * Items can be removed from this list and re-ordered via dragging.
 */
class FavoritesFragment : FollowingBaseFragment(), ModuleAdapter.Listener {



    /**
     * Setting listener to this fragment is what routes onDragFinished and onItemRemoved here.
     */
    override fun createAdapter(entityClickedListener: EntityClickedListener, entityStateListener: EntitySubscribedStateHandler, recyclerView: RecyclerView): ModuleAdapter {
        return ModuleAdapter(activity, entityClickedListener, this, entityStateListener, recyclerView).apply {
            listener = this@FavoritesFragment
            dragCallback.swipeDirections = 32
            enablePlaylist(2)
        }
    }

    @Inject
    lateinit var factory: MapViewModelFactory

    /**
     * Throws if onCreate has not yet assigned the lateinit factory.
     */
    override fun createViewModel(): BaseModuleViewModel {
        return ViewModelProvider(this, factory).get(FavoritesViewModel::class.java)
    }

    override fun createNetworkErrorView(): View {
        return LayoutInflater.from(context).inflate(R.layout.favorites_network_error, emptyView)
    }

    override fun showTutorial() {
        // inflate returns emptyView as root, so the listener lookup by id searches the whole empty
        // view.
        val tutorial = LayoutInflater.from(context).inflate(R.layout.tutorial_favorites, emptyView)
        setTryAgainListener(tutorial, R.id.no_favorites_see_categories)
    }

    /**
     * The stored favorites are reordered by removing at oldIndex and inserting at newIndex, and
     * the whole list is then persisted. For example, [A,B,C,D] with old 0 and new 2 becomes
     * [B,C,A,D]. Out-of-range indices throw IndexOutOfBoundsException.
     */
    override fun onDragFinished(oldIndex: Int, newIndex: Int) {
        val favoritesViewModel = viewModel as FavoritesViewModel

        val channelDao = favoritesViewModel.favoriteRepository.entityStore
        val entities = channelDao.favoritesDao.favoriteItems.toMutableList()
        val entity: FavoriteItems = entities.removeAt(oldIndex)
        entities.add(newIndex, entity)
        channelDao.updatePositions(entities)

        // The moved favorite's channel and episode ids are used to load the full episode that
        // fills the event.
        val activeItem = channelDao.cydarioEntityDao.getEpisode(entity.channelId, entity.episodeId)

        // Track the reorder with the item's positions before and after the drag
        val tracker = EventTracker.instance
        val listenProgress = tracker.getListenProgressLabel(activeItem)
        val event = EventBuilder(tracker.resources, tracker.preferences)
        event.setEventNames(string.event_name_favorites, string.event_type_favorite_reordered)
        event.putString(tracker.resources.getString(string.key_show_id), activeItem.channelId)
        event.putString(tracker.resources.getString(string.key_show_name), activeItem.channel.name)
        event.putString(tracker.resources.getString(string.key_episode_id), activeItem.id)
        event.putString(tracker.resources.getString(string.event_property_listen_progress), listenProgress)
        // The downloaded flag is true only when the settings' downloaded episodes contain this
        // episode.
        event.putBoolean(tracker.resources.getString(string.key_downloaded), settings.downloadedEpisodes.contains(activeItem))
        event.putInt(tracker.resources.getString(string.event_property_favorite_reorder_position_before), oldIndex)
        event.putInt(tracker.resources.getString(string.event_property_favorite_reorder_position_after), newIndex)
        tracker.eventSink.handleEvent(event.build())
    }

    /**
     * The favorite is removed by its identifiers. The repository's status relay gets true only
     * when the relay is non-null.
     */
    override fun onItemRemoved(model: Model<*>, deleteablePosition: Int, correctPosition: Int) {
        // The model must be an CydarioEntity, or this cast throws.
        val identifiers = (model as CydarioEntity).identifiers
        val favoriteRepository = (viewModel as FavoritesViewModel).favoriteRepository
        favoriteRepository.entityStore.removeFavorite(identifiers)
        favoriteRepository.statusRelay?.onNext(true)
        if (!adapter.hasItems()) {
            // inflate appends to emptyView, so the old children are cleared first, or the empty
            // state would stack on earlier content.
            emptyView.removeAllViews()
            showEmptyState()
        }
    }

    override fun onRetry() {
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = MainComponentImpl.builder()
                .apply { serviceComponent = activity.component }
                .build() as MainComponentImpl
        factory = component.viewModelFactory
        // The callback is created enabled and tied to this fragment's lifecycle, so it only
        // handles back while the fragment is started. It navigates up in the root nav host instead
        // of using the default back handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.findNavController(this@FavoritesFragment.activity, R.id.root_nav_host_fragment).navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // The segment added here is removed in onDestroy, which keeps the analytics path balanced
        // across creation and destruction.
        analytics.addPathSegment(".lists.favorites")
        EventTracker.instance.trackPageView(R.string.event_page_listen_later, resources.configuration.orientation)
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.removeLastSegment()
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
