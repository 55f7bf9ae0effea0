/*
 * Builds a discover request body that pairs each subscribed channel's private-feed flag and
 * channel id with a country string.
 */
package com.cydario.app.repositories.models.discover

import com.cydario.app.repositories.models.following.Show
import com.cydario.base.interfaces.user.ISubscribedChannel

data class DiscoverBodyV3(val follows: List<Show>, val country: String) {
    companion object {
        @JvmStatic
        fun create(
            list: List<ISubscribedChannel>,
            country: String
        ): DiscoverBodyV3 {
            // The input order is kept, and an empty list gives empty follows.
            val showList = list.map { Show(it.isPrivateFeed, it.channelId) }
            return DiscoverBodyV3(showList, country)
        }
    }
}
