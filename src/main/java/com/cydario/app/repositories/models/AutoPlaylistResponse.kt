/*
 * Data holder wrapping a mutable list of Playlist values.
 */
package com.cydario.app.repositories.models

data class AutoPlaylistResponse(val playlists: ArrayList<Playlist>)
