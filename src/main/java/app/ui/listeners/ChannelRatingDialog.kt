/*
 * Shows a bottom sheet where the user picks a star rating for a channel and submits it through
 * ChannelRatingDialogViewModel. onCreate builds the view-model factory from the hosting
 * BaseActivity's component and restores the channel from saved state. onCreateView then obtains
 * the view model, seeds the star position from any stored rating, binds the layout and wires the
 * bar, the submit button and three LiveData observers. channelEntity has to be assigned before
 * onCreateView runs, because it is read there without a check. The selected star count is saved
 * across recreation and reapplied once the view is rebuilt.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.MainComponentImpl
import app.home.content.BaseActivity
import app.ui.databinding.AbstractEpisodeActionsBinding as DialogChannelRatingBinding
import com.cydario.app.fragments.viewmodel.ChannelRatingDialogViewModel
import app.deeplink.ConnectionStateConsumer
import app.episodes.merge.viewmodel.MapViewModelFactory
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.nativeapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ExpandableHeightRunnable

class ChannelRatingDialog : BottomSheetDialogFragment() {

    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var viewModel: ChannelRatingDialogViewModel

    lateinit var viewBinding: DialogChannelRatingBinding
    lateinit var channelEntity: ChannelEntity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // Full expansion of the sheet is deferred to the show callback in DialogShowListener.
            it.setOnShowListener(DialogShowListener(it))
        }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the dialog, for example by back press or an outside tap, clears the view
        // model's state, so viewModel must already have been set in onCreateView.
        viewModel.resetState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        // Only a BaseActivity host supplies the component; with any other host viewModelFactory
        // stays uninitialized and onCreateView throws on first access.
        if (activity is BaseActivity) {
            val component = MainComponentImpl.builder()
                .apply { serviceComponent = activity.component }
                .build() as MainComponentImpl
            viewModelFactory = component.viewModelFactory
        }

        // On recreation the channel is read back from the bundle written by onSaveInstanceState;
        // on first creation the caller must have assigned it.
        savedInstanceState?.getParcelable<ChannelEntity>("key_channel_entity")?.let {
            channelEntity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // A provider scoped to this fragment returns the same instance across configuration
         // changes, so values such as currentPosition carry over.
         viewModelFactory.let {
             ViewModelProvider(this, it).get(ChannelRatingDialogViewModel::class.java)
         }.also {
             this.viewModel = it
         }

        viewModel.channelEntity = channelEntity

        viewModel.apply {
            val ratingsRepo = userManager
            val ratingObject = ratingsRepo.ratingsRepository.getRatingForShow(channelEntity.id)
            // With no stored rating the bar starts at defaultSelection (0).
            currentPosition.value = ratingObject?.rating ?: defaultSelection
            // currentPosition was just set non-null, so this is true exactly when a stored rating
            // other than 0 exists; stored rating 4 gives true, no rating gives false.
            isBuffering.value = (currentPosition.value == null || currentPosition.value != defaultSelection)
            disposables.add(
                ratingsRepo.ratingsSource.stateObservable
                    .subscribe(ConnectionStateConsumer<Any>(this))
            )
        }

        DialogChannelRatingBinding.inflate(inflater, container, false).also {
            viewBinding = it
            it.root.isClickable = true
            it.viewModel = viewModel
            // The lifecycle owner lets the data-bound layout observe the view model's LiveData.
            it.setLifecycleOwner(this)
        }
        val ratingBar = viewBinding.ratingBar
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _: RatingBar?, rating: Float, fromUser: Boolean ->
            if (rating < 1 && fromUser) {
                ratingBar.rating = 1f
            }
            // toInt truncates, so a half-star value such as 3.5 is reported as 3.
            viewModel.setProgress(ratingBar.rating.toInt())
            return@OnRatingBarChangeListener
        }

        viewBinding.secondaryButton.setOnClickListener {
            viewModel.submitRating(ratingBar.rating.toInt())
        }

        viewModel.isPlaying.observe(viewLifecycleOwner, Observer { success: Boolean? ->
            if (success!!) {
                // The !! throws if the LiveData emits null; on true the root posts
                // ExpandableHeightRunnable after 2000 ms.
                viewBinding.root.postDelayed(ExpandableHeightRunnable(0, this), 2000)
            }
        })
        viewModel.isFavorite.observe(viewLifecycleOwner, Observer { error: Boolean? ->
            if(error!!)
                context?.apply{
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
                }
        })

        viewModel.isStopped.observe(viewLifecycleOwner, Observer {
            // Any emission closes the dialog, whatever its value.
            dismiss()
        })
        if (savedInstanceState != null) {
            // -1 marks a missing key; a saved selection is passed to setProgress after the stored
            // rating was seeded above, so it is the last value applied.
            val selectedRating = savedInstanceState.getInt("key-selected-star", -1)
            if (selectedRating != -1) {
                viewModel.setProgress(selectedRating)
            }
        }
        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("key_channel_entity", channelEntity)
        // Nothing is written when currentPosition is null, and onCreateView then reads -1 and
        // skips restoring.
        viewModel.currentPosition.value?.let {
            outState.putInt("key-selected-star", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DialogShowListener(val dialog : Dialog) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                val behaviour = BottomSheetBehavior.from(this)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    companion object {
        /**
         * Star value used when the channel has no stored rating.
         */
        const val defaultSelection = 0
    }
}
