/*
 * Reports ad playback to tracking endpoints, keyed by each ad's hash in the shared adModelHashMap.
 * Each tracking event is sent at most once per ad, because sending consumes its name from the
 * model's pendingEvents. When an impression is sent, an AdImpressionBody is kept as pending; it is
 * flushed through EventTracker and a JWT request when the next impression starts or the ad
 * finishes. resetAdsForMarker calls removeTrackedEvents on the models for a marker's hashes.
 */
package player.ads.impression

import com.cydario.data.database.entities.CydarioEntity
import com.cydario.nativeapp.R
import com.cydario.playerapi.player.timeline.AdvertisementMarker
import com.cydario.playerapi.player.timeline.BaseMarker
import com.cydario.playerapi.player.timeline.IDynamicMarker
import com.cydario.playerapi.player.timeline.MarkerType
import com.cydario.playerapi.player.timeline.SponsorshipMarker
import com.cydario.playerapi.repositories.models.stats.AdImpressionBody
import analytics.events.EventTracker
import app.download.stats.AdImpressionJwtListener
import app.download.stats.StatsRepository
import timber.log.Timber
import java.util.LinkedHashMap

class AdImpressionTracker(
    private val statsRepository: StatsRepository,
    private val entity: CydarioEntity,
    private val adModelHashMap: LinkedHashMap<String, TrackingUrls>,
    private val sendStatistics: Boolean) {

    /**
     * Holds at most one impression; a new one replaces it only after the previous one has been
     * flushed.
     */
    private var pendingImpression: AdImpressionBody? = null

    fun sendPendingImpression() {
        pendingImpression?.let{impression ->
            val adId = impression.adId
            EventTracker.instance.trackPlay(entity, R.string.event_type_play_ad, R.string.source_app, adId)
            statsRepository.userManager
                    .user
                    .getJWT(AdImpressionJwtListener(statsRepository, impression, entity))
        }
        // Cleared even when nothing was pending, so each impression is flushed at most once.
        pendingImpression = null
    }

    fun resetAdsForMarker(marker: BaseMarker?){
        // A sponsorship marker carries a single ad hash, while an advertisement marker resets
        // every part of its payload; null or other marker types do nothing.
        when(marker?.markerType){
            MarkerType.Sponsorships -> {
                val adMarker = marker as SponsorshipMarker
                val adHash = adMarker.adHash
                adModelHashMap[adHash]?.removeTrackedEvents()
            }
            MarkerType.Advertisement -> {
                val adMarker = marker as AdvertisementMarker
                for (advertisement in adMarker.payload.parts) {
                    val adModel = adModelHashMap[advertisement.adHash]
                    adModel?.removeTrackedEvents()
                }
            }
            else -> {}
        }
    }

    /**
     * The impression is sent first, on its first call only, and then the event the marker derives
     * from the progress value. Hashes without a model are ignored.
     */
    fun onAdProgress(dynamicMarker: IDynamicMarker, progress: Double){
        val hash = dynamicMarker.adHash
        val adModel = adModelHashMap[hash]
        if(adModel!=null) {
            sendAdEvent(adModel, TrackingEvent.IMPRESSION, dynamicMarker)
            val type = dynamicMarker.getAdEventType(progress)
            sendAdEvent(adModel, type, dynamicMarker)
        }
    }

    /**
     * All six events are sent in playback order; any already sent are skipped. For example, an ad
     * that reached the midpoint only fires third quartile and complete here.
     */
    fun onAdFinished(dynamicMarker: IDynamicMarker){
        val hash = dynamicMarker.adHash
        adModelHashMap[hash]?.let {
            sendAdEvent(it, TrackingEvent.IMPRESSION, dynamicMarker)
            sendAdEvent(it, TrackingEvent.START, dynamicMarker)
            sendAdEvent(it, TrackingEvent.FIRST_QUARTILE, dynamicMarker)
            sendAdEvent(it, TrackingEvent.MID_POINT, dynamicMarker)
            sendAdEvent(it, TrackingEvent.THIRD_QUARTILE, dynamicMarker)
            sendAdEvent(it, TrackingEvent.COMPLETE, dynamicMarker)
            pendingImpression?.invalidateMaxQuartile()
            sendPendingImpression()
        } ?: Unit
    }

    private fun sendAdEvent(adModel: TrackingUrls, type: TrackingEvent, marker: IDynamicMarker) {
        // remove returns true only while the event name is still pending, so a repeated event maps
        // to null and sends nothing; types outside these six also yield null.
        val host = if (adModel.pendingEvents.remove(type.name)) {
            when(type){
                TrackingEvent.IMPRESSION -> adModel.impressionUrls
                TrackingEvent.START -> adModel.startUrls
                TrackingEvent.FIRST_QUARTILE -> adModel.firstQuartileUrls
                TrackingEvent.MID_POINT -> adModel.midpointUrls
                TrackingEvent.THIRD_QUARTILE -> adModel.thirdQuartileUrls
                TrackingEvent.COMPLETE -> adModel.completeUrls
                else -> null
            }
        } else {
            // Don't send events more than once
            null
        }

        host?.let { urls ->
            Timber.d("sendAdStatisticsEvent: ${type.name} (${marker.adPosition}) ${marker.markerType.name} (${marker.startInEpisode})")
            if (type == TrackingEvent.IMPRESSION) {
                // The previous impression is flushed before being replaced, so back-to-back ads
                // each produce their own impression body.
                sendPendingImpression()
                pendingImpression = AdImpressionBody(
                    marker.adId,
                    entity.identifiers.cydarioId,
                    entity.identifiers.cydarioId,
                    entity.identifiers.showId,
                    marker.startInEpisode,
                    marker.formattedAdPosition(),
                    urls
                )
            }
            // Runs for every event actually sent, including the impression itself.
            pendingImpression?.updateMaxQuartile(type)
            // With sendStatistics false, events are still consumed and impressions still built;
            // only the URL requests are skipped.
            if(sendStatistics) {
                for (url in urls) {
                    statsRepository.sendAdStatisticUrl(url)
                }
            }
        }
    }
}
