/*
 * Builds the request body that identifies the app, device and user. The type is fixed to "app",
 * and the version, platform, model, locale and language come from the shared settings service.
 */
package com.cydario.user.network.models

import app.service.ServiceLocator

data class AuthorizationBody(
    val type: String,
    val version: String,
    val platform: String,
    val model: String,
    val locale: String,
    val language: String,
    val userId: String,
    val deviceId: String,
) {

    companion object {
        /**
         * Lets Java callers write AuthorizationBody.createAuthBody instead of going through
         * Companion.
         */
        @JvmStatic
        fun createAuthBody(userId: String, deviceId: String): AuthorizationBody {
            val core = ServiceLocator.getSettings()
            return AuthorizationBody(
                "app",
                core.appVersion,
                core.platform,
                core.model,
                core.locale,
                core.language,
                userId,
                deviceId
            )
        }
    }
}
