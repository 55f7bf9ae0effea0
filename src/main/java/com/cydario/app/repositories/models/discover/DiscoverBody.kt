/*
 * Builds a discover payload from the user's subscribed channels and country. The companion factory
 * turns each channel into a Show and reads the preview flag from the app settings.
 */
package com.cydario.app.repositories.models.discover

import com.cydario.app.repositories.models.following.Show
import app.cast.audio.AppSettings
import com.cydario.base.interfaces.user.ISubscribedChannel

data class DiscoverBody(
        val follows: List<Show>, val country: String?,
        val preview: Boolean = false
){
    companion object {
        @JvmStatic
        fun create(list: List<ISubscribedChannel>, country: String?): DiscoverBody{
            val initialFollows= ArrayList<Show>()
            list.forEach {
                initialFollows.add(Show(it.channelId))
            }
            // The preview flag comes from the current auto-play setting, not from a caller
            // argument, so the same inputs can yield different bodies.
            return DiscoverBody(initialFollows, country, AppSettings.getInstance().isAutoPlay)
        }
    }
}
