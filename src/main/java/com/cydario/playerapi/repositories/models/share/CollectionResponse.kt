/*
 * Holds a shared collection, with its image, title and subtitle and nullable lists of shows and
 * episodes.
 */
package com.cydario.playerapi.repositories.models.share

import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import java.util.ArrayList

data class CollectionResponse constructor(val image: String, val title: String, val subtitle: String, val shows: ArrayList<ChannelEntity>?, val episodes: ArrayList<CydarioEntity>?){
    /**
     * The no-argument form fills in empty strings and empty lists rather than nulls.
     */
    constructor() : this("", "", "", shows = arrayListOf(), episodes = arrayListOf())
}
