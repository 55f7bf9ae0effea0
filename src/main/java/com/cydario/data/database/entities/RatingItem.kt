/*
 * Holds one user's integer rating of a show, with its timestamp.
 */
package com.cydario.data.database.entities

data class RatingItem(
    val userId: String,
    val showId: String,
    val ratingValue: Int,
    val timestamp: Long
)
