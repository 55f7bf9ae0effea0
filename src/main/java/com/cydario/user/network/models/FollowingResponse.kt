/*
 * Nested models for a followings response: a user wrapper listing followed channels, each with its
 * notification settings.
 */
package com.cydario.user.network.models

import java.util.ArrayList

data class FollowingResponse(val user: UserFollowings) {
    data class UserFollowings(val following: ArrayList<UserFollowing>)
    data class UserFollowing(val lastModified: Long, val channelId: String, val deleted: Boolean, val settings: Settings)
    data class Settings(val newEpisodeNotification: Boolean)
}
