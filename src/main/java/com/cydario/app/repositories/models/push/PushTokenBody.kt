package com.cydario.app.repositories.models.push

/**
 * Holds one push token string, with equals, hashCode and copy from the data class.
 */
data class PushTokenBody(val pushToken: String)
