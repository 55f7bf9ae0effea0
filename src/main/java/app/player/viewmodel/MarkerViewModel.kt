/*
 * Exposes ad, sponsor and dynamic marker state from the playback manager as LiveData for the
 * player screen. The constructor takes the manager from the application component and subscribes
 * to four of its streams. Loaded episodes raise adShowing when an ad or sponsor is showing and
 * prefetch each advertisement part's image. Playstate changes set adShowing either way, added
 * entities update episodeImage, and each dynamic marker updates the marker, its image, its message
 * and markerVisible. resolveImageUrl supplies the banner image for advertisement markers that lack
 * their own.
 */
package app.player.viewmodel

import android.app.Application
import com.cydario.playerapi.player.EpisodePlaystate.PlaystateType
import com.cydario.playerapi.player.timeline.AdvertisementMarker
import com.cydario.playerapi.player.timeline.IDynamicMarker
import com.cydario.playerapi.player.timeline.MarkerType
import com.cydario.nativeapp.R
import app.playback.PlaybackManager
import app.player.PlayerApplication
import app.player.image.ImagePrefetcher
import app.storage.ImageUrls
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Tracks ad and sponsor state and the current dynamic marker for the player. Every subscription is
 * added to disposables and released together in onCleared().
 */
internal class MarkerViewModel(private val application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * This must stay equal to the literal in resolveImageUrl, since the loading-success
         * handler compares against it to skip prefetching parts that only got the banner.
         */
        private const val AD_BANNER_URL = "https://cdn.podwave.example/images/ad-banner.jpg"
    }

    class MarkerViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is ignored and the result cast unchecked, so this factory only suits
         * requests for MarkerViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MarkerViewModel(application) as T
    }

    /**
     * This is set only on a dynamic marker event, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marker: IDynamicMarker

    private val disposables = CompositeDisposable()

    val adShowing = MutableLiveData<Boolean>()

    val markerImage = MutableLiveData<String>()

    /**
     * The value starts as contentDesc, which is also the fallback for any marker type without its
     * own message.
     */
    val messageResId = MutableLiveData<Int>().apply {
        setValue(R.string.contentDesc)
    }

    val markerLiveData = SingleEventLiveData<IDynamicMarker>()

    val markerVisible = SingleEventLiveData<Boolean>()

    private var episodeImage: String = ""

    lateinit var playerApi: PlaybackManager

    init {
        // Throws ClassCastException unless the application is a PlayerApplication.
        playerApi = (application as PlayerApplication).appComponent.playerApiProvider.get()
        disposables.add(
            playerApi.state.loadingSuccess.subscribe({ episode ->
                if (episode.isShowingSponsor() || episode.isShowingAd()) adShowing.setValue(true)
                episode.metadata.timeline.forEach { marker ->
                    if (marker.getMarkerType() == MarkerType.Advertisement) {
                        (marker as AdvertisementMarker).payload.parts.forEach { part ->
                            val imageUrl = resolveImageUrl(part)
                            if (imageUrl != AD_BANNER_URL) {
                                Timber.i("url = $imageUrl")
                                // Preload the resized ad image
                                ImagePrefetcher.run {
                                    val appCtx = application.applicationContext
                                    // Null, empty or relative URLs leave the run block through
                                    // return@run, so nothing is fetched for them.
                                    val requestBuilder = if (imageUrl.isNullOrEmpty() || ImageUrls.isRelativeUrl(
                                            imageUrl
                                        )
                                    ) {
                                        return@run
                                    } else {

                                        val url =
                                            ImageUrls.buildResizedUrl(imageUrl!!, 500, 500)
                                        Picasso.with(appCtx).load(url)
                                    }
                                    // Fetching with no target only warms Picasso's cache, so a
                                    // later load of the same 500 by 500 URL can be served from it.
                                    requestBuilder.fetch()
                                }
                            }
                        }
                    }
                }
            }))
        disposables.add(
            playerApi.state.playstate.subscribe({
                when (it.change) {
                    PlaystateType.SHOWING_AD,
                    PlaystateType.SHOWING_SPONSOR -> {
                        adShowing.setValue(true)
                    }
                    // UNLOADED clears the flag too, and any other change leaves it as it was.
                    PlaystateType.NOT_SHOWING_AD,
                    PlaystateType.NOT_SHOWING_SPONSOR,
                    PlaystateType.UNLOADED -> {
                        adShowing.setValue(false)
                    }
                    else -> {}
                }
            }))
        disposables.add(
            playerApi.state.entityAdded.subscribe({
                episodeImage = it.image
            }))
        disposables.add(
            playerApi.state.dynamicMarker.subscribe({
                markerVisible.setValue(true)
                marker = it
                markerImage.setValue(resolveImageUrl(marker))
                // Image markers share the advertisement message.
                messageResId.setValue(when (it.markerType) {
                    MarkerType.Advertisement -> R.string.ad_info_message
                    MarkerType.Sponsorships -> R.string.message_from_our_sponsor
                    MarkerType.Image -> R.string.ad_info_message
                    else -> R.string.contentDesc
                })
            }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun resolveImageUrl(marker: IDynamicMarker): String? {
        var image = marker.image
        // For example, an advertisement marker with an empty image or the fallback URL gets the
        // banner. Any other marker type keeps what it had, including null or the fallback URL
        // itself.
        if (image.isNullOrEmpty() || image == "https://cdn.podwave.example/images/marker-fallback.jpg") {
            if (marker.markerType == MarkerType.Advertisement) {
                image = "https://cdn.podwave.example/images/ad-banner.jpg"
            }
        }
        return image
    }
}
