/*
 * Shows the episodes of one channel in a list that loads more pages as needed, with menu actions
 * to filter, sort and mark the show as played. The calls must come in this order: onCreate sets
 * the view model factory, onCreateView reads the channel argument, and createViewModel uses both.
 * createViewModel also observes LiveData on viewLifecycleOwner, so it needs the fragment's view to
 * exist. showModules appends each page it receives and then uses the view model's empty reason to
 * pick what an empty list shows.
 */
package app.ui.listeners

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.MainComponentImpl
import app.deeplink.BaseModuleViewModel
import app.deeplink.EpisodeFilterViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory
import app.dialogs.DialogUtils
import app.ui.adapter.LoadMoreAdapter
import app.ui.adapter.ModuleAdapter
import com.cydario.app.model.ModuleResponse
import com.cydario.app.modules.internal.LoadMore
import com.cydario.app.modules.internal.NoEpisodes
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.nativeapp.R
import com.cydario.playerphone2.widgets.CydarioTextView
import app.ui.callback.ItemActionListener
import app.ui.callback.LoadingListener
import javax.inject.Inject

open class ChannelListFragment : CategoryBaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var channelViewModel: EpisodeFilterViewModel
    lateinit var channel: ChannelEntity

    override fun createAdapter(itemActionListener: ItemActionListener, loadingListener: LoadingListener, recyclerView: RecyclerView): ModuleAdapter {
        // The result goes into the inherited adapter field, and a LoadMore module is set before
        // any page arrives.
        adapter = LoadMoreAdapter(getActivity(), this, this, null, recyclerView)
        adapter.setModule(LoadMore())
        (adapter as LoadMoreAdapter).let { loadMoreAdapter ->
            loadMoreAdapter.dragCallback.dragEnabled = false
            // The fragment registers as the load-more listener, so it receives requests for
            // further pages.
            loadMoreAdapter.loadMoreListener = this@ChannelListFragment
            // This return leaves createAdapter from inside the let block.
            return loadMoreAdapter
        }
    }

    override fun createViewModel(): BaseModuleViewModel {
        // Unlike the collection screen, this view model is scoped to the fragment, so each channel
        // screen has its own instance.
        val vm = ViewModelProvider(this, viewModelFactory)
                .get(EpisodeFilterViewModel::class.java)
        channelViewModel = vm

        // channel must already be set by onCreateView, and its id must not be null, or this line
        // throws.
        vm.id = channel.id!!
        val interactionSource = channel.interactionSource
        vm.init(interactionSource)
        vm.loadPage(0)

        // The LiveData is created only if it is missing, so a view model that outlives the view
        // keeps its existing image holder.
        if (null == channelViewModel.channelImage) {
            channelViewModel.channelImage = MutableLiveData<BitmapDrawable>()
        }
        // These observers are bound to the view's lifecycle, so they are removed when the view is
        // destroyed.
        channelViewModel.channelImage?.observe(viewLifecycleOwner, CoverImageObserver(this@ChannelListFragment))

        channelViewModel.filterLiveData.observe(viewLifecycleOwner, EpisodeFilterObserver(this))
        // channel.image must not be null, and the application context is passed so the load is not
        // tied to the activity.
        vm.loadCoverImage(activity.application, channel.image!!)

        channelViewModel.noConnectionEvent.observe(viewLifecycleOwner, BooleanFlagObserver(this))

        return channelViewModel
    }

    override fun createNetworkErrorView(): View {
        // inflate returns emptyView, so the try_again lookup and the VISIBLE setting both act on
        // the whole empty view.
        val networkErrorView = LayoutInflater.from(activity).inflate(R.layout.channel_list_network_error, emptyView)
        networkErrorView.findViewById<CydarioTextView>(R.id.try_again).setOnClickListener(this)
        networkErrorView.visibility = View.VISIBLE
        return networkErrorView
    }

    override fun createOfflineView(): View {
        val networkErrorView = LayoutInflater.from(activity).inflate(R.layout.network_error_offline_channel, emptyView)
        networkErrorView.findViewById<CydarioTextView>(R.id.try_again)
                .setOnClickListener(this)
        return networkErrorView
    }

    override fun showModules(moduleResponse: ModuleResponse) {
        swipeRefreshLayout.isRefreshing = false

        // Each response adds its modules with its page numbers instead of replacing the list.
        moduleAdapter.appendModules(moduleResponse.modules, moduleResponse.page, moduleResponse.nextPage)
        // Refresh is allowed only once the adapter holds rows.
        swipeRefreshLayout.isEnabled = moduleAdapter.hasChildren2()

        if (!moduleAdapter.hasChildren2()) {
            // the first empty reason shows a no-episodes row, the second one the tutorial view
            when (channelViewModel.getEmptyReason().ordinal) {
                0 -> moduleAdapter.setModule(NoEpisodes())
                1 -> showTutorial()
            }
        } else {
            // While the adapter holds episodes, the empty view stays hidden.
            emptyView.visibility = View.GONE
        }
    }

    override fun showTutorial() {
        // The tutorial is only inflated while the empty view is hidden, so repeated calls do not
        // stack layouts.
        if (emptyView.visibility == View.GONE) {
            emptyView.removeAllViews()
            val root: View
            if (channelViewModel.getEmptyReason() == EpisodeFilterViewModel.EmptyReason.NO_ITEMS) {
                // With NO_ITEMS, the no-items layout and its filter button are shown; every other
                // reason gets the tutorial layout.
                root = LayoutInflater.from(activity).inflate(R.layout.channel_list_no_items, emptyView)
                super.setTryAgainListener(root, R.id.no_episodes_see_filter)
            } else {
                root = LayoutInflater.from(activity).inflate(R.layout.tutorial_channel_list, emptyView)
            }
            // root is emptyView itself, so this line makes the whole empty view visible.
            root.visibility = View.VISIBLE
        }
    }

    override fun onRetry() {
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelFactory = (MainComponentImpl.builder()
                .apply { serviceComponent = activity.component }
                .build() as MainComponentImpl)
                .viewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both the arguments and the "channel_entity" parcelable must be present, or a
        // NullPointerException is thrown.
        channel = arguments!!.getParcelable<ChannelEntity>("channel_entity")!!
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                DialogUtils.showFilterDialog(activity, channelViewModel)
                return true
            }

            R.id.action_sort -> {
                // showSortDialog returns a dialog that the caller must show.
                DialogUtils.showSortDialog(activity, channelViewModel).show()
                return true
            }
            R.id.action_mark_show_as_played -> {
                channelViewModel.markShowAsPlayed()
                // The MarkPlayedRunnable runs on the main thread 500 ms after markShowAsPlayed is
                // called.
                Handler(Looper.getMainLooper()).postDelayed(MarkPlayedRunnable(this), 500L)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
