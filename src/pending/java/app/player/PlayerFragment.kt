package app.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.ui.list.PlayQueueAdapter
import app.player.databinding.FragmentPlayerBinding
import app.dialogs2.PlayQueueDialog
import app.player.view.PlayerLayout
import app.player.viewmodel.PlayerFragmentViewModel
import com.cydario.playerphone2.R
import com.cydario.playerphone2.views.DynamicAudioView
import com.cydario.playerphone2.views.PlayerControlsView
import com.cydario.playerphone2.views.PlayerFeedView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.q0
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_player.*
import unnamed.IndexedClickListener
import unnamed.IndexedObserver

class PlayerFragment : PlayerBaseFragment() {

    /**
     * The PlayerLayout held by the PlayerFragment, containing the feed, the controls and the ad view.
     */
    private lateinit var playerView: PlayerLayout

    /**
     * ViewModel linked to the Fragment's View
     */
    private lateinit var viewModel: PlayerFragmentViewModel

    private var dialog: PlayQueueDialog? = null

    private val disposables = CompositeDisposable()

    private lateinit var binding: FragmentPlayerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When no activity is attached, the whole setup is skipped and viewModel and playerView
        // stay uninitialised, so onDestroyView would then throw.
        activity?.let { activity ->

            val application = activity.application as PlayerApplication
            val playerApi = application.playerApi
            val userManager = application.userManager

            // These mutable holders are shared with BottomSheetCallback, so the callback and this
            // setup see the same offset and state; they start fully expanded (offset 1.0).
            val offset = Ref.FloatRef().apply { element = 1.0f }
            val state = Ref.IntRef().apply { element = BottomSheetBehavior.STATE_EXPANDED }

            BottomSheetBehavior.from(playerContent).apply {
                this.state = state.element
                isHideable = true
                // With skipCollapsed and isHideable both set, dragging the sheet down goes from
                // expanded straight to hidden, never to the collapsed height.
                skipCollapsed = true
                addBottomSheetCallback(
                    BottomSheetCallback(
                        activity,
                        offset,
                        this,
                        state
                    )
                )
                // Inside apply the receiver is the BottomSheetBehavior, so this@PlayerFragment is
                // needed to scope the provider; it keeps one instance per fragment across
                // configuration changes.
                viewModel =
                    ViewModelProvider(this@PlayerFragment, PlayerFragmentViewModel.Factory(application))
                        .get(PlayerFragmentViewModel::class.java).also {
                            binding.viewModel = it
                            // Without a lifecycle owner the binding does not update from the view
                            // model's LiveData.
                            binding.lifecycleOwner = this@PlayerFragment
                        }
            }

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
            val height = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                displayMetrics.heightPixels - q0.y0(requireContext()) - q0.c0(14, requireContext())
            } else {
                displayMetrics.heightPixels - q0.y0(requireContext()) - q0.c0(31, requireContext())
            }
            playerView.layoutParams = RelativeLayout.LayoutParams(width, height)

            val adapter = PlayQueueAdapter(activity, playerRecyclerView, viewModel, playerView, userManager, this)
            adapter.callback.apply {
                swipeEnabled = true
                swipeFlags = 32
            }
            playerRecyclerView.layoutManager = LinearLayoutManager(context)
            // The list's own size does not depend on its contents, so item changes skip a full
            // relayout.
            playerRecyclerView.setHasFixedSize(true)
            playerRecyclerView.adapter = adapter

            closeButton.setOnClickListener(IndexedClickListener(6, activity))
            menuButton.setOnClickListener(MenuClickListener(activity, userManager, playerApi, this))

            // Observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed and not stacked when it is recreated.
            viewModel.items.observe(viewLifecycleOwner, PlayQueueItemObserver(adapter))
            viewModel.playbackError.observe(viewLifecycleOwner, PlaybackErrorObserver(activity, this))
            viewModel.shareResponse.observe(viewLifecycleOwner, ShareResponseObserver(playerApi, activity, this))
            viewModel.loading.observe(viewLifecycleOwner, BooleanObserver(this))
            viewModel.removedItem.observe(viewLifecycleOwner, PlayQueueRemovalObserver(playerApi, this))
            viewModel.activityEvent.observe(viewLifecycleOwner, IndexedObserver(1, activity))
            viewModel.fragmentEvent.observe(viewLifecycleOwner, IndexedObserver(0, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before onActivityCreated, which reads binding; the root is not attached here,
        // and the container only supplies layout parameters.
        binding = FragmentPlayerBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss(this)
        // A disposed CompositeDisposable disposes anything added afterwards at once. The controls
        // view is then torn down through playerView, which onActivityCreated sets.
        disposables.dispose()
        (playerView.getCachedView(R.id.playerControlsView) as PlayerControlsView).destroy(this)
    }

}
