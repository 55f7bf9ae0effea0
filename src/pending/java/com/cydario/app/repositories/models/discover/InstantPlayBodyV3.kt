/*
 * Assembles an instant-play request body from followed channels, consumed items and recommended
 * module children, each reduced to identifiers, plus the country read from the connectivity core
 * when the body is created.
 */
package com.cydario.app.repositories.models.discover

import com.cydario.app.modules.RecommendedChannels
import com.cydario.app.repositories.models.following.Show
import com.cydario.base.d.ConnectivityChecker
import com.cydario.base.interfaces.user.IConsumable
import com.cydario.base.interfaces.user.ISubscribedChannel

data class InstantPlayBodyV3(
        val follows: ArrayList<Show>,
        val consumes: ArrayList<String>,
        val recommendations: ArrayList<String>,
        val country: String
) {
    companion object {
        fun create(
                consumables: ArrayList<IConsumable>,
                follows: List<ISubscribedChannel>,
                recommendations: RecommendedChannels
        ): InstantPlayBodyV3 {
            // Each follow becomes a Show made of its private-feed flag and channel id, kept in
            // input order.
            val followList = follows.mapTo(ArrayList()) { Show(it.isPrivateFeed, it.channelId) }
            // Only cydario ids are sent, one per consumable in source order; the list is presized to
            // the source size.
            val consumeList = consumables.mapTo(ArrayList(consumables.size)) { it.cydarioId }
            // Recommendations send only each module child's id, in module order, and no children
            // give an empty list.
            val recommendationsList = recommendations.moduleChildren.mapTo(ArrayList(recommendations.moduleChildren.size)) { it.id }
            return InstantPlayBodyV3(
                    followList,
                    consumeList,
                    recommendationsList,
                    ConnectivityChecker.getCore().country)
        }
    }
}
