package com.cydario.user.network.models

/**
 * Request body for rating a podcast show.
 *
 * @property showId The ID of the show being rated.
 * @property rating The rating value.
 * @property type Defaults to "showRating".
 */
data class ShowRatingBody(
    val showId: String,
    val rating: Int,
    val type: String = "showRating"
)
