package com.cydario.user.network.models

import app.service.ServiceLocator as Services
import com.cydario.data.database.entities.ConsumableEpisode
import java.util.Locale

/**
 * Request body for posting listening progress to the backend.
 *
 * @property type Lower-cased name of the episode type.
 * @property session Session identifier of the episode.
 * @property cydario Cydario episode ID.
 * @property rssGuid RSS GUID of the episode (filled with the Cydario episode ID).
 * @property showId The parent show's ID.
 * @property progress Current playback progress.
 * @property progressInPercent Playback progress in percent.
 * @property timeStamp Time in milliseconds when the progress was recorded.
 * @property privateFeed Whether the episode belongs to a private feed.
 */
data class ProgressBody(
    val type: String,
    val session: String,
    val cydario: String,
    val rssGuid: String,
    val showId: String,
    val progress: Double,
    val progressInPercent: Double,
    val timeStamp: Long,
    val privateFeed: Boolean
) {
    companion object {
        /**
         * Build a ProgressBody from the current state of a ConsumableEpisode.
         *
         * Captures the episode's current progress, along with the current
         * timestamp and feed privacy status.
         *
         * @param episode The episode whose progress to report.
         * @return A ProgressBody ready to be sent in the request.
         */
        @JvmStatic
        fun build(episode: ConsumableEpisode): ProgressBody {
            Services.getSettings()
            // rssGuid deliberately gets the same cydarioId as cydario. timeStamp is read from the
            // clock on every call, so it marks when this body was built, not when the episode's
            // progress changed. Two builds of one episode can differ in that field alone.
            return ProgressBody(
                type = episode.type.name.lowercase(Locale.ROOT),
                session = episode.session,
                cydario = episode.cydarioId,
                rssGuid = episode.cydarioId,
                showId = episode.showId,
                progress = episode.progress,
                progressInPercent = episode.progressInPercent,
                timeStamp = System.currentTimeMillis(),
                privateFeed = episode.isPrivateFeed
            )
        }
    }
}
