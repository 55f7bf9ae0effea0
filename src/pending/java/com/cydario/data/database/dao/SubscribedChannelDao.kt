package com.cydario.data.database.dao

import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.data.database.entities.SubscribedChannel
import g2.b.k

interface SubscribedChannelDao {

    /**
     * Get a channel entity by id.
     * @return the channel entity from the table with a specific id.
     */
    fun findChannelWithId(channelId: String): SubscribedChannel

    fun insert(channel: SubscribedChannel)

    fun delete(channel: SubscribedChannel)

    fun delete(channels: List<SubscribedChannel>)

    fun deleteChannel(channelId: String)

    fun deleteAll()

    /**
     * The query defaults to an empty string and also accepts null.
     */
    fun getMyShows(query: String?=""): List<ChannelEntity>

    fun getMyShowsByDate(): List<ChannelEntity>

    /**
     * The observe variants mirror the getters but return k wrappers instead of plain values.
     */
    fun observeMyShows(query: String?=""): k<List<ChannelEntity>>

    fun observeMyShowsCount(): k<Int>

    fun observeMyShowsByDate(query: String?=""): k<List<ChannelEntity>>

    fun getFeed(limit: Int): List<CydarioEntity>

    fun observeFeed(limit: Int): k<List<CydarioEntity>>

    fun getAllSync(): List<SubscribedChannel>
}
