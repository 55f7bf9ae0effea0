/*
 * Shows one channel collection as a list of modules that cannot be dragged, and offers a share
 * action in the menu. The fragment reads its data from a view model scoped to the activity.
 * onCreate must run first, because it sets viewModelFactory, and createViewModel reads that
 * lateinit field. createViewModel attaches the "collection" argument to the view model, starts a
 * refresh and watches searchQuery through ShareUrlObserver. A tap on the share item passes the
 * same collection to createShare.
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
import app.deeplink.BaseModuleViewModel
import app.deeplink.ChannelSearchViewModel as ChannelCollectionViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import app.ui.adapter.LoadMoreAdapter
import app.ui.adapter.ModuleAdapter
import com.cydario.app.modules.ChannelCollection
import com.cydario.nativeapp.R
import app.ui.callback.ItemActionListener
import app.ui.callback.LoadingListener
import javax.inject.Inject

class ChannelCollectionFragment : FollowingBaseFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun createAdapter(itemActionListener: ItemActionListener, loadingListener: LoadingListener, recyclerView: RecyclerView): ModuleAdapter {
        // Drag is switched off on the adapter's dragCallback, so the user cannot reorder the rows
        // of a collection.
        val adapter = LoadMoreAdapter(getActivity(), this, this, this, recyclerView)
        adapter.dragCallback.dragEnabled = false
        return adapter
    }

    override fun createViewModel(): BaseModuleViewModel {
        // The provider is scoped to the activity, so every fragment in the same activity that asks
        // for this class gets the same view model instance.
        val vm = ViewModelProvider(activity, viewModelFactory)
                .get(ChannelCollectionViewModel::class.java)
        viewModel = vm
        // The argument key must be "collection", and the value must be a ChannelCollection; any
        // other type fails the cast.
        vm.channelCollection = arguments?.getParcelable<ChannelCollection>("collection") as ChannelCollection
        // Refresh is requested only after the collection has been put on the view model.
        viewModel.refresh()
        (viewModel as ChannelCollectionViewModel)
                .searchQuery
                .observe(this, ShareUrlObserver(this@ChannelCollectionFragment))

        // The searchQuery observer uses this fragment as its lifecycle owner, so it stops getting
        // updates once the fragment is destroyed.
        return viewModel
    }

    override fun createNetworkErrorView(): View {
        // Because a root is passed, inflate attaches the layout to emptyView and returns emptyView
        // itself, not the inflated layout.
        return LayoutInflater.from(activity).inflate(R.layout.feed_network_error, emptyView)
    }

    override fun showTutorial() {
        // The returned root is emptyView, so setTryAgainListener finds no_feed_see_trending by
        // searching the whole empty view.
        val root = LayoutInflater.from(context).inflate(R.layout.tutorial_feed, emptyView)
        super.setTryAgainListener(root, R.id.no_feed_see_trending)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each onCreate builds a new component from the activity's component and keeps only its
        // view model factory.
        val component = MainComponentImpl.builder()
                .apply { serviceComponent = activity.component }
                .build() as MainComponentImpl
        viewModelFactory = component.viewModelFactory
    }

    override fun onRetry() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu would never be called and the share item would
        // not appear.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is turned off for this screen once the base view exists.
        setRefreshEnabled(false);
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_collections_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val viewModel = viewModel as ChannelCollectionViewModel
                viewModel.channelCollection?.let { channelCollection ->
                    viewModel.createShare(channelCollection)
                }
                // The tap is reported as handled even when channelCollection is null, in which
                // case no share is created.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
