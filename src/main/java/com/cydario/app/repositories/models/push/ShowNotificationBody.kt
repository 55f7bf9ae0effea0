package com.cydario.app.repositories.models.push

/**
 * Holds channel ids behind the read-only List interface, and an empty list is accepted.
 */
data class ShowNotificationBody(val channelIds: List<String>)
