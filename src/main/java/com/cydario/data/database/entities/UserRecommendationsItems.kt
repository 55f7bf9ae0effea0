/*
 * Links a user ID to one recommended show ID, one pair per item.
 */
package com.cydario.data.database.entities

data class UserRecommendationsItems(val userId: String, val showId: String)
