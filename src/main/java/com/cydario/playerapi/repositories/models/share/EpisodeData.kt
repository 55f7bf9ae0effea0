/*
 * Identifies one episode together with the id of its show.
 */
package com.cydario.playerapi.repositories.models.share

data class EpisodeData(
    val episodeId: String,
    val showId: String
)
