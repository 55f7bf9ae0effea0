/*
 * Describes one ad impression sent as the body of the ad impression request, and records the
 * playback fraction of the latest tracking event passed in, which callers can also clear to null.
 */
package com.cydario.playerapi.repositories.models.stats

import player.ads.impression.TrackingEvent

data class AdImpressionBody(
    val adId: String,
    val cydarioId: String,
    val rssGuid: String,
    val showId: String,
    val start: Double,
    val adPosition: String,
    val impressionUrls: ArrayList<String>
    ) {
    /**
     * Starts at 0.0, and only the two methods below can change it.
     */
    var maxQuartile: Double? = 0.0
        private set

    fun invalidateMaxQuartile() {
        maxQuartile = null
    }

    /**
     * Maps each event to its fraction, e.g. THIRD_QUARTILE gives 0.75, while START, IMPRESSION and
     * any other event give 0.0, so a later START overwrites a higher value.
     */
    fun updateMaxQuartile(type: TrackingEvent) {
        maxQuartile = when (type) {
            TrackingEvent.START -> 0.0
            TrackingEvent.FIRST_QUARTILE -> 0.25
            TrackingEvent.MID_POINT -> 0.5
            TrackingEvent.THIRD_QUARTILE -> 0.75
            TrackingEvent.COMPLETE -> 1.0
            TrackingEvent.IMPRESSION -> 0.0
            else -> 0.0
        }
    }
}
