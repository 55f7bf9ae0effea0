/*
 * Value type pairing an id with a date, both plain strings.
 */
package com.cydario.app.repositories.models

data class ShowMarkedAsPlayedRequestBody(
    val id: String,
    val date: String
)
