/*
 * Bottom sheet of actions for a single episode entity passed in the "entity" argument.
 * onCreateView inflates the data-binding layout. onActivityCreated then builds a component on top
 * of the host BaseActivity's one, gets the EpisodeContextViewModel, binds it and subscribes to its
 * LiveData. Most results end by dismissing the sheet, while the queue result goes to
 * BindingRefreshObserver. viewBinding must exist before onActivityCreated, which holds because
 * onCreateView runs first.
 */
package app.ui.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.home.content.BaseActivity
import app.di.MainComponentImpl
import app.dialogs.DialogUtils
import app.ui.databinding.IconMenuBinding as DialogEpisodeContextBinding
import app.ui.listeners.viewmodel.EpisodeContextViewModel
import app.episodes.merge.viewmodel.MapViewModelFactory

class EpisodeContextFragment : BottomSheetDialogFragment() {
    lateinit var viewBinding: DialogEpisodeContextBinding
    lateinit var episodeContextViewModel: EpisodeContextViewModel

    lateinit var mapViewModelFactory: MapViewModelFactory

    override fun onCreateView(li: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<ViewDataBinding>(li, R.layout.dialog_episode_context, container, true)
        viewBinding = binding as DialogEpisodeContextBinding
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the fragment has no activity none of this runs, and the view model and factory stay
        // uninitialized.
        if (activity != null) {
            // The host must be a BaseActivity, whose component seeds a new component built for
            // this fragment.
            val fragmentViewModelComponent = MainComponentImpl.builder()
                    .apply { serviceComponent = (activity as BaseActivity).component }
                    .build() as MainComponentImpl

            mapViewModelFactory = fragmentViewModelComponent.viewModelFactory

            // Scoped to this fragment, so the view model lives as long as the fragment's
            // ViewModelStore.
            episodeContextViewModel = ViewModelProvider(this, mapViewModelFactory).get(EpisodeContextViewModel::class.java)

            // Inject the entity to be displayed into the view model so that we can propagate changes to it
            arguments?.getParcelable<CydarioEntity>("entity")?.let { entity ->
                episodeContextViewModel.setEntity(entity)
            }

            // Without a lifecycle owner, LiveData used in the layout's expressions would not
            // update the views.
            viewBinding.setLifecycleOwner(this)
            viewBinding.setEpisodeViewModel(episodeContextViewModel)

            // Close this dialog once we get a result from it, since it contains all actions
            episodeContextViewModel.playedStateChanged.observe(
                    viewLifecycleOwner,
                    Observer<Boolean> {
                        // Only a true value closes the sheet; false leaves it open.
                        if (it) {
                            dismiss()
                        }
                    }
            )


            episodeContextViewModel.entityTitle.observe(viewLifecycleOwner, ShareTextObserver<String>(this))
            episodeContextViewModel.addedToQueue.observe(viewLifecycleOwner, BindingRefreshObserver<Boolean>(this))
            // EpisodeChannelObserver hands the channel to the host's onEntityOptionsClicked and
            // then dismisses this sheet.
            episodeContextViewModel.openChannel.observe(viewLifecycleOwner, EpisodeChannelObserver(this))
            episodeContextViewModel.downloadToggled.observe(
                    viewLifecycleOwner,
                    Observer<Any> {
                        // Handed on to the download control as the episode rows do (EntityActionObserver).
                        val entity = episodeContextViewModel.entity
                        val downloads = episodeContextViewModel.downloadControl
                        // Status 0 or 1 starts a download, 2 asks to remove it and 3 opens the
                        // incomplete-download dialog; any other value does nothing, and the sheet
                        // is dismissed in every case.
                        when (downloads.getDownloadStatus(entity)) {
                            0, 1 -> downloads.downloadEpisode(requireActivity(), entity)
                            2 -> DialogUtils.showRemoveEpisodeDialog(requireActivity(), entity, downloads)
                            3 -> DialogUtils.showIncompleteDownloadDialog(requireActivity(), entity, downloads)
                        }
                        dismiss()
                    }
            )
        }
    }

    /**
     * Binds the menu again after an action changed the episode (it was added to the queue).
     */
    fun refreshViews() {
        // invalidateAll marks every binding expression dirty, so all of them are evaluated again
        // on the next rebind.
        viewBinding.invalidateAll()
    }

    /**
     * Hides the soft keyboard from the sheet's window.
     */
    fun hideKeyboard() {
        // Returns early when the view does not exist, before onCreateView or after onDestroyView.
        val root = view ?: return
        (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(root.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
