/*
 * Carries the one url value that both share endpoints of the network service return.
 */
package com.cydario.playerapi.repositories.models.share

data class ShareResponse (
    val url: String
)
