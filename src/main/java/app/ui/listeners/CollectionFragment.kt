/*
 * Displays one CydarioCollection, passed in the arguments under "collection", as a module list
 * built by FollowingBaseFragment, and lets the user share it. onCreate copies services from a
 * freshly built component into inherited fields and keeps its view-model factory; createViewModel
 * then uses that factory to obtain an activity-scoped CydarioCollectionViewModel, gives it the
 * collection, starts a refresh and observes its shareState. The share menu item turns the
 * collection's subtitle, title, image and child episode ids into JSON, encodes it with
 * Base64Encoder and passes it with the user's JWT to getJwt. The result or error goes back to the
 * view model through setShareLink or onShareError.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.MainComponentImpl
import collection.ContentItemBase
import app.ui.adapter.LoadMoreAdapter
import app.ui.adapter.ModuleAdapter
import app.ui.callback.ItemActionListener
import app.ui.callback.LoadingListener
import app.util.base64.Base64Encoder
import app.deeplink.ShareViewModel as CydarioCollectionViewModel
import app.deeplink.BaseModuleViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import com.cydario.app.modules.CydarioCollection
import com.cydario.nativeapp.R
import com.cydario.playerapi.repositories.models.share.EpisodeData
import com.cydario.playerapi.repositories.models.share.ShareEpisodeCollectionBody
import com.cydario.playerapi.repositories.models.share.ShareCollectionBodyKt
import io.reactivex.schedulers.Schedulers
import java.util.Objects

class CollectionFragment : FollowingBaseFragment() {
    lateinit var viewModelFactory: MapViewModelFactory

    override fun createAdapter(
        itemActionListener: ItemActionListener,
        loadingListener: LoadingListener,
        view: RecyclerView
    ): ModuleAdapter {
        // Drag handling is disabled for this list.
        return LoadMoreAdapter(
            getActivity(), this, this, this, view
        ).apply {
            dragCallback.dragEnabled = false
        }
    }

    override fun createViewModel(): BaseModuleViewModel {
        // The provider is scoped to the activity, so fragments of that activity share one
        // instance; viewModelFactory must have been set in onCreate first.
        val viewModel = ViewModelProvider(activity, viewModelFactory)
            .get(CydarioCollectionViewModel::class.java).also {
                this.viewModel = it
            }
        // The argument must be an CydarioCollection stored under "collection". If it is missing or
        // of another type, this cast throws.
        viewModel.cydarioCollection = arguments?.getParcelable<ContentItemBase>("collection") as CydarioCollection
        viewModel.refresh()
        // With the fragment as lifecycle owner, the observer stays registered until the fragment
        // is destroyed, not just its view.
        viewModel.shareState.observe(this, ShareTextObserver2(this))
        return viewModel
    }

    override fun createNetworkErrorView(): View =
        LayoutInflater.from(activity).inflate(R.layout.feed_network_error, emptyView)

    override fun showTutorial() {
        // The tutorial goes into emptyView, and its no_feed_see_trending view gets the try-again
        // listener.
        LayoutInflater.from(context).inflate(R.layout.tutorial_feed, emptyView)
            .also { setTryAgainListener(it, R.id.no_feed_see_trending) }
    }

    /**
     * Retrying does nothing on this screen.
     */
    override fun onRetry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new component is built from the activity's component on each creation; its service
        // component fills the fields below, which are declared in the superclass.
        val injector = MainComponentImpl.builder()
            .apply { serviceComponent = activity.component }.build() as MainComponentImpl
        val component = injector.serviceComponent
        playerApi = component.preferences
        eventTracker = component.eventTracker
        downloadManager = component.channelFollowManager
        preferences = component.configStore
        apiService = component.networkService
        component.scheduler
        // requireNonNull throws a NullPointerException with this message if the repository is
        // null.
        activity = Objects.requireNonNull(
            component.repository,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelProvider = component.fileStore
        playerController = component.cacheStore
        playerConfig = component.playerConfig
        viewModelFactory = injector.viewModelFactory
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_collections_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables onCreateOptionsMenu, so the collections menu with its share item is added.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId) {
            R.id.action_share -> {
                // createViewModel stores a CydarioCollectionViewModel in viewModel, which is the
                // type this cast expects.
                val shareViewModel = viewModel as CydarioCollectionViewModel
                val collection = shareViewModel.cydarioCollection
                // With no collection set, nothing is shared, but the item still counts as handled.
                collection?.run {
                    // Each child becomes EpisodeData(id, channelId), so two children give a
                    // two-entry list; null children give an empty list.
                    val shareEpisodeCollectionBody = ShareEpisodeCollectionBody(
                        subtitle,
                        ArrayList(moduleChildren?.map { EpisodeData(it.id, it.channelId) } ?: listOf()),
                        title,
                        image
                    )
                    // The JSON text is converted to bytes with the default charset and then
                    // encoded by Base64Encoder into the payload sent with the token.
                    val shareData = ShareCollectionBodyKt.toJsonString(shareEpisodeCollectionBody)
                        .toByteArray()
                        .let(Base64Encoder::encode)

                    // Get user jwt token -> then create share link
                    shareViewModel.shareRepository.apply {
                        // Subscription starts on the io scheduler and both callbacks are delivered
                        // on mainThread, so setShareLink and onShareError run on the main thread.
                        userJwt
                            .flatMap { getJwt(it, shareData) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(mainThread)
                            .subscribe(
                                { shareViewModel.setShareLink(it) },
                                { shareViewModel.onShareError(it) }
                            )
                    }
                }
                // Returning true marks the item as consumed whether or not a share request was
                // started.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh is turned off here; content loading instead starts from the refresh call in
        // createViewModel.
        this.setRefreshEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
