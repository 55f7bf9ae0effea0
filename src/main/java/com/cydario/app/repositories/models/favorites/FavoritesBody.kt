/*
 * Holds favourite episodes, and optionally a list of id strings, chosen by which constructor is
 * used.
 */
package com.cydario.app.repositories.models.favorites

class FavoritesBody {
    private var episodes: ArrayList<FavoriteBodyItem>? = null
    private var acasts: ArrayList<String>? = null

    data class FavoriteBodyItem(val episodeId: String,
                                val showId: String,
                                val privateFeed: Boolean)

    constructor(episodes: ArrayList<FavoriteBodyItem>) {
        this.episodes = episodes
    }

    /**
     * Here episodes may be null while the strings are always set.
     */
    constructor(acasts: ArrayList<String>, episodes: ArrayList<FavoriteBodyItem>?) {
        this.acasts = acasts
        this.episodes = episodes
    }

}
