/*
 * Value type pairing a playlist type string with its episode-list modules.
 */
package com.cydario.app.repositories.models

import com.cydario.app.modules.AutoPlaylistEpisodeList

data class Playlist(
	val playlistType: String,
	val modules: ArrayList<AutoPlaylistEpisodeList>
)
