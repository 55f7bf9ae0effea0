/*
 * Bottom-sheet dialog that imports the RSS feed whose URL comes in the "key-rss-url" argument.
 * onCreateView creates a fragment-scoped ChannelViewModel and wires its LiveData to observers that
 * update the binding. It then either posts an error for URLs matching urlPattern or starts an Rx
 * load that fetches the user JWT and then the channel through JwtShowMapper. The created channel
 * reaches ChannelResultObserver, and dismissal is forwarded to a listening activity.
 */
package app.consent.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.deeplink.ChannelLoadConsumer
import app.deeplink.ChannelViewModel
import app.deeplink.ImportRssErrorHandler
import app.ui.databinding.AbstractFollowChannelBinding
import com.cydario.app.R as AppR
import com.cydario.nativeapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.schedulers.Schedulers
import unnamed.ActionObserver
import unnamed.JwtShowMapper
import com.cydario.data.database.entities.ChannelEntity

class RssImportDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val defaultTheme = 0
    }

    /**
     * Null until onActivityCreated, when the view exists.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireView().findViewById<ConstraintLayout>(AppR.id.contentView).parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // BottomSheetBehavior.from throws IllegalArgumentException unless contentView sits in a
        // CoordinatorLayout with a BottomSheetBehavior in its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(AppR.id.contentView))

        bottomSheetBehavior?.let {
            // Opens half expanded instead of the default collapsed state.
            it.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the transparent theme applies to it.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: AbstractFollowChannelBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_import_show_by_rss, container, false)

        // With no attached activity, no observers are registered and no import starts; only the
        // bare layout is returned.
        activity?.let { activity ->

            val importRssUrl = arguments?.getString("key-rss-url") ?: ""

            ViewModelProvider(this, ChannelViewModel.ChannelViewModelFactory(activity.application))
                    .get(ChannelViewModel::class.java)
                    .let { channelViewModel ->

                        channelViewModel
                                .isLoading
                                .observe(viewLifecycleOwner, ActionObserver<Boolean>(0, this, binding))

                        // episodeCount is also given a string resource id by the auth-URL branch
                        // below, and RssImportErrorObserver is what receives it.
                        channelViewModel
                                .episodeCount
                                .observe(viewLifecycleOwner, RssImportErrorObserver<Int>(this, binding))

                        channelViewModel
                                .loadedState
                                .observe(viewLifecycleOwner, ActionObserver<Boolean>(1, this, binding))

                        channelViewModel
                                .channelEvent
                                .observe(viewLifecycleOwner, ChannelResultObserver(this, binding))

                        with(binding) {

                            // The lifecycle owner lets LiveData expressions in the layout update
                            // the views.
                            lifecycleOwner = this@RssImportDialogFragment
                            viewModel = channelViewModel
                        }

                        // URLs matching urlPattern are refused with the auth-URL error, and no
                        // request is made.
                        if (channelViewModel.urlPattern.containsMatchIn(importRssUrl)) {

                            channelViewModel.episodeCount.value = R.string.import_rss_auth_url_error_message

                        } else {

                            // Loading is set to true before subscribing, so it covers the whole
                            // JWT and feed fetch.
                            channelViewModel
                                    .loadingState
                                    .value = true

                            // The work runs on the io scheduler and its results arrive on the
                            // repository's main-thread scheduler. The subscription is stored in
                            // the view model's disposables, not tied to the view, and each
                            // onCreateView call starts a new import. Success goes to
                            // ChannelLoadConsumer, and an error in either step goes to
                            // ImportRssErrorHandler.
                            channelViewModel
                                    .disposables
                                    .add(channelViewModel
                                            .channelRepository
                                            .userJwt
                                            .flatMap(JwtShowMapper<String, ChannelEntity>(0, channelViewModel.channelRepository, importRssUrl) as io.reactivex.functions.Function<String, io.reactivex.Observable<ChannelEntity>>)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(channelViewModel.channelRepository.mainThread)
                                            .subscribe(ChannelLoadConsumer<ChannelEntity>(channelViewModel), ImportRssErrorHandler<Throwable>(channelViewModel))
                                    )
                        }
                    }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal is passed on, after the fragment's own handling, only to hosts that implement
        // OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
    }
}
