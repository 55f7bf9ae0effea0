/*
 * Describes a failed download as a Throwable that carries its type, status code, source and an
 * optional url.
 */
package com.cydario.playerapi.repositories.error

import app.core.player.media.download.DownloadRequest

/**
 * The given throwable is passed on as the cause, and it may be null.
 */
data class DownloadError(
    val type: DownloadErrorType,
    val statusCode: Int,
    val throwable : Throwable? = null,
    val source: DownloadRequest.DownloadSource,
    val url: String? = null
) : Throwable(
    throwable
)
