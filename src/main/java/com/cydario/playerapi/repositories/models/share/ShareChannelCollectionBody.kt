/*
 * Request body for sharing a set of shows by id, with an optional title, subtitle and image.
 */
package com.cydario.playerapi.repositories.models.share

import java.util.ArrayList

data class ShareChannelCollectionBody(
    val subtitle: String?,
    val showIds: ArrayList<String>,
    val title: String?,
    val image: String?
)
