/*
 * Groups five required string values into one value object, with equality and copy provided by
 * data class.
 */
package com.cydario.app.repositories.models.share

data class ShareBody(
    val type: String,
    val cydarioId: String,
    val blingId: String,
    val start: String,
    val duration: String
)
