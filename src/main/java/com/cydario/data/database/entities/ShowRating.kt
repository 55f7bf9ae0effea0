/*
 * Pairs a show ID with an integer rating and its timestamp.
 */
package com.cydario.data.database.entities

data class ShowRating(val id: String, val rating: Int, val timestamp: Long)
