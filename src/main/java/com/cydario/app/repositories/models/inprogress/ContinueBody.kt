package com.cydario.app.repositories.models.inprogress

import com.cydario.base.interfaces.user.IConsumable

class ContinueBody(list: ArrayList<IConsumable>) {

    private val episodes: ArrayList<EpisodeBody> = ArrayList()

    init {
        for (i in list.indices) {
            val progress = list[i]
            // Entries with a null cydarioId are skipped, so episodes can be shorter than list; order
            // is kept.
            progress.cydarioId?.let {
                episodes.add(EpisodeBody(it, progress.showId, progress.isPrivateFeed()))
            }
        }
    }

    data class EpisodeBody(
            val episodeId: String,
            val showId: String,
            val privateFeed: Boolean = false)
}
