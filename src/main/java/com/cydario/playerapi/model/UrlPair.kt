/*
 * Pairs a media Uri with its content length, which is kept as a nullable string.
 */
package com.cydario.playerapi.model

import android.net.Uri

data class UrlPair(val uri: Uri, val contentLength: String?)
