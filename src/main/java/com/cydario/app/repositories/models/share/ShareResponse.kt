/*
 * Pairs a required url with a shortUrl that may be null.
 */
package com.cydario.app.repositories.models.share

data class ShareResponse(
    val url: String,
    val shortUrl: String?
)
