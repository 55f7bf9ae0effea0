/*
 * Request body holding one flag for whether the feed is private.
 */
package com.cydario.user.network.models

data class FollowingBody(
    val privateFeed: Boolean,
)
