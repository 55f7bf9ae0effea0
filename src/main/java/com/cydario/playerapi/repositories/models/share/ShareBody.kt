/*
 * Request body for sharing an item, where start and duration are sent as strings.
 */
package com.cydario.playerapi.repositories.models.share

data class ShareBody constructor(val type: String, val cydarioId: String, val showId: String, val blingId: String, val start: String, val duration: String)
