/*
 * Records one search history value together with the time it was stored.
 */
package com.cydario.data.database.entities

data class SearchHistoryItem(val value: String, val timestamp: Long)
