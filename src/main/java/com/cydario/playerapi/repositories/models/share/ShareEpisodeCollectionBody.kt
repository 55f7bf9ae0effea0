/*
 * Request body like the show collection one, but it lists episodes as pairs of episode and show
 * ids.
 */
package com.cydario.playerapi.repositories.models.share

import java.util.ArrayList

data class ShareEpisodeCollectionBody(
    val subtitle: String?,
    val episodeIds: ArrayList<EpisodeData>,
    val title: String?,
    val image: String?
)
