/*
 * Gathers a user's follows, consumed items and recommended channel ids into one payload, with the
 * country taken from the service settings. The factory turns each input list into a plain list in
 * the same order, so callers pass rich objects and get back only ids. For example, two
 * subscriptions, three consumables and one recommendation give lists of sizes two, three and one.
 */
package com.cydario.app.repositories.models.discover

import com.cydario.app.modules.RecommendedChannels
import com.cydario.app.repositories.models.following.Show
import com.cydario.base.interfaces.user.IConsumable
import com.cydario.base.interfaces.user.ISubscribedChannel
import app.service.ServiceLocator

data class InstantPlayBody(
        val follows: ArrayList<Show>,
        val consumes: ArrayList<String>,
        val recommendations: ArrayList<String>,
        val country: String
){
        companion object {
                fun create(
                        consumables: ArrayList<IConsumable>,
                        follows: List<ISubscribedChannel>,
                        recommendations: RecommendedChannels): InstantPlayBody{

                        val initialFollows= ArrayList<Show>()
                        follows.forEach {
                                initialFollows.add(Show(it.channelId))
                        }

                        // Sized to the input up front so the list does not grow while it is
                        // filled.
                        val initialConsumes =   ArrayList<String>(consumables.size)
                        consumables.forEach {
                                initialConsumes.add(it.getCydarioId())
                        }

                        val initialRecommendations = ArrayList<String>(recommendations.getModuleChildren().size)
                        recommendations.moduleChildren.forEach {
                                initialRecommendations.add(it.id)
                        }

                        // The country comes from global settings, not from the caller.
                        val region = ServiceLocator.getSettings().country

                        return InstantPlayBody(initialFollows, initialConsumes, initialRecommendations, region)
                }
        }
}
