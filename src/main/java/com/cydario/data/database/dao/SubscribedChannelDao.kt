package com.cydario.data.database.dao

import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.data.database.entities.SubscribedChannel
import io.reactivex.Observable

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
     * The observe variants mirror the getters but return Observable wrappers instead of plain values.
     */
    fun observeMyShows(query: String?=""): Observable<List<ChannelEntity>>

    fun observeMyShowsCount(): Observable<Int>

    fun observeMyShowsByDate(query: String?=""): Observable<List<ChannelEntity>>

    fun getFeed(limit: Int): List<CydarioEntity>

    fun observeFeed(limit: Int): Observable<List<CydarioEntity>>

    fun getAllSync(): List<SubscribedChannel>
}
