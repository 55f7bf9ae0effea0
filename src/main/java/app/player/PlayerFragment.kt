/*
 * Builds the player screen. onCreateView inflates a data-bound layout, and onActivityCreated,
 * which the fragment lifecycle runs after it, reads that binding to wire the bottom sheet, the
 * queue view model, a PlayerLayout with its feed, controls and ad views, the queue list and the
 * observers. PlayQueueViewModel drives the screen: the adapter and a set of LiveData observers
 * react to its loading, item, share, removal and empty-state values. onDestroyView dismisses any
 * open dialog, disposes the subscriptions and hands the controls view back for teardown.
 */
package app.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ui.list.PlayQueueAdapter
import app.player.databinding.PlayerScreenBinding
import app.dialogs2.PlayQueueDialog
import app.player.view.PlayerLayout
import app.player.viewmodel.PlayQueueViewModel
import com.cydario.playerphone2.R
import com.cydario.playerphone2.views.DynamicAudioView
import com.cydario.playerphone2.views.PlayerControlsView
import com.cydario.playerphone2.views.PlayerFeedView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.download.DownloadEntityRecord
import app.player.viewmodel.PlayQueueViewModel.RemovedItem
import app.util.AppHelpers
import androidx.lifecycle.LiveData
import com.cydario.data.database.entities.PlayQueueItem
import com.cydario.playerapi.repositories.models.share.ShareResponse
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import unnamed.BooleanObserver
import unnamed.ClickHandler

/**
 * viewObserver is already set by PlayerBaseFragment.onCreate, which runs before onCreateView and
 * onActivityCreated.
 */
class PlayerFragment : PlayerBaseFragment() {

    /**
     * The PlayerLayout held by the PlayerFragment, containing the feed, the controls and the ad view.
     */
    lateinit var playerView: PlayerLayout

    /**
     * ViewModel linked to the Fragment's View
     */
    lateinit var viewModel: PlayQueueViewModel

    @JvmField var dialog: PlayQueueDialog? = null

    /**
     * Disposed in onDestroyView; an RxJava CompositeDisposable that has been disposed disposes
     * anything added to it later right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlayerScreenBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All setup below is skipped when the fragment has no activity.
        activity?.let { activity ->

            val application = activity.application as PlayerApplication
            val playerApi = application.playerApi
            val userManager = application.userManager

            // Ref holders give SheetStateCallback mutable offset and state values it shares with
            // this setup; they start at 1.0 and expanded, matching the state applied just below.
            val offset = Ref.FloatRef().apply { element = 1.0f }
            val state = Ref.IntRef().apply { element = BottomSheetBehavior.STATE_EXPANDED }

            // With isHideable and skipCollapsed both true, the sheet goes straight from expanded
            // to hidden with no collapsed stop.
            BottomSheetBehavior.from(binding.root.findViewById<NestedScrollView>(R.id.playerContent)).apply {
                this.state = state.element
                isHideable = true
                skipCollapsed = true
                addBottomSheetCallback(
                    SheetStateCallback(
                        activity,
                        offset,
                        this,
                        state
                    )
                )
                // ViewModelProvider keeps the same PlayQueueViewModel across configuration
                // changes; giving the binding a lifecycleOwner lets its LiveData expressions
                // refresh the layout.
                viewModel =
                    ViewModelProvider(this@PlayerFragment, PlayQueueViewModel.Factory(application))
                        .get(PlayQueueViewModel::class.java).also {
                            binding.mViewModel = it
                            binding.lifecycleOwner = this@PlayerFragment
                        }
            }

            // Built in code from the activity rather than inflated; each child is looked up with
            // getCachedView, cast to its view type and given the application and this fragment.
            playerView = PlayerLayout(activity)
            playerView.apply {
                /*
                    ----------------------------------------------------------------
                        PlayerFeedView
                    ----------------------------------------------------------------
                 */
                (getCachedView(R.id.playerFeedView) as PlayerFeedView).initialize(application, this@PlayerFragment)

                /*
                    ----------------------------------------------------------------
                        Player Controls View, together with its seek bar
                    ----------------------------------------------------------------
                 */
                (getCachedView(R.id.playerControlsView) as PlayerControlsView).init(application, this@PlayerFragment)

                /*
                    ----------------------------------------------------------------
                        Dynamic Audio View
                    ----------------------------------------------------------------
                 */
                (getCachedView(R.id.adView) as DynamicAudioView).init(application, this@PlayerFragment)
            }

            // The player fills the screen width; the margin taken off the height depends on the orientation
            val displayMetrics = resources.displayMetrics
            val width = displayMetrics.widthPixels
            // For example, if the screen is 2000 px tall, the status bar is 60 px and dpToPx(14)
            // returns 42, the portrait height is 2000 - 60 - 42 = 1898 px; landscape subtracts the
            // 31 dp value instead.
            val height = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                displayMetrics.heightPixels - AppHelpers.getStatusBarHeight(requireContext()) - AppHelpers.dpToPx(14, requireContext())
            } else {
                displayMetrics.heightPixels - AppHelpers.getStatusBarHeight(requireContext()) - AppHelpers.dpToPx(31, requireContext())
            }
            playerView.layoutParams = RelativeLayout.LayoutParams(width, height)

            val playerRecyclerView = binding.root.findViewById<RecyclerView>(R.id.playerRecyclerView)
            val adapter = PlayQueueAdapter(activity, playerRecyclerView, viewModel, playerView, userManager, this)
            adapter.touchCallback.apply {
                swipeEnabled = true
                swipeDirections = 32
            }
            // setHasFixedSize tells RecyclerView that changes to the items never change the list's
            // own size, so an item update does not force the whole list to be laid out again.
            playerRecyclerView.layoutManager = LinearLayoutManager(context)
            playerRecyclerView.setHasFixedSize(true)
            playerRecyclerView.adapter = adapter

            binding.root.findViewById<View>(R.id.closeButton).setOnClickListener(ClickHandler(6, activity))
            binding.root.findViewById<View>(R.id.menuButton).setOnClickListener(PlayerControlsClickListener(activity, userManager, playerApi, this))

            // Every observer is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed and is attached anew the next time this method runs.
            viewModel.loadingLiveData.observe(viewLifecycleOwner, AdapterStateObserver<Boolean>(adapter))
            (viewModel.interactionListener.value as LiveData<PlayQueueItem>).observe(viewLifecycleOwner, PlayQueueItemObserver<PlayQueueItem>(activity, this))
            viewModel.removeResult.observe(viewLifecycleOwner, PlaybackErrorObserver<DownloadEntityRecord>(playerApi, this))
            viewModel.shareResponse.observe(viewLifecycleOwner, ShareResponseObserver<ShareResponse>(this))
            viewModel.emptyLiveData.observe(viewLifecycleOwner, BooleanObserver<Boolean>(1, activity))
            viewModel.removedEvent.observe(viewLifecycleOwner, PlayQueueRemovalObserver<RemovedItem>(playerApi, activity, this))
            viewModel.loadedLiveData.observe(viewLifecycleOwner, BooleanObserver<Boolean>(0, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses an inflater built from the fragment's context rather than the one passed in;
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_player, viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        // playerView must already be set, and onActivityCreated sets it only when an activity is
        // present.
        super.onDestroyView()
        dialog?.dismiss()
        disposables.dispose()
        (playerView.getCachedView(R.id.playerControlsView) as PlayerControlsView).destroy(this)
    }

    /**
     * The view of the given id in this fragment's layout, or null before the view exists.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
