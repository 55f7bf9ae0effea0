package com.cydario.data.database.entities

/**
 * An episode the user marked as favourite, at its place in the favourites list. Stored in the
 * FavoriteItems table, keyed by episode and show.
 */
data class FavoriteItems(
    val episodeId: String,
    val channelId: String,
    val privateFeed: Boolean,
    var position: Int
)
