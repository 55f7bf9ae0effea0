/*
 * Result of resolving a deep link: a type string with an optional show, episode or collection.
 */
package com.cydario.playerapi.repositories.models.share

import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity

/**
 * When omitted, autoplay defaults to false and start defaults to 0.
 */
data class DeepLinkResponse constructor(val type: String, val show: ChannelEntity?, val episode: CydarioEntity?, val collection: CollectionResponse?, val autoplay: Boolean = false, val start: Int = 0)
