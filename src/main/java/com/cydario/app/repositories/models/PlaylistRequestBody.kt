/*
 * Value type bundling playlist type, client time and shows marked played.
 */
package com.cydario.app.repositories.models

data class PlaylistRequestBody(
    val playlistType: String,
    val clientTime: String,
    val showsMarkedAsPlayed: ArrayList<ShowMarkedAsPlayedRequestBody>
)
