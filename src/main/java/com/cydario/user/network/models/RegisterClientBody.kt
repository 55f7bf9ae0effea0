package com.cydario.user.network.models

import app.service.ServiceLocator as Services

/**
 * Request body for registering a client device with the backend.
 *
 * @property type Always "app" for the client type.
 * @property version App version string.
 * @property api API version this client targets.
 * @property platform Platform name of the client.
 * @property model Device model name.
 * @property locale Device locale string.
 * @property language Device language.
 * @property versions Nested version info for app, api, and common libraries.
 */
data class RegisterClientBody(
    val type: String,
    val version: String,
    val api: String,
    val platform: String,
    val model: String,
    val locale: String,
    val language: String,
    val versions: Version
) {
    /**
     * Version metadata sent to the client registration endpoint.
     *
     * @property app App version string.
     * @property api API version this client targets.
     * @property common Common library version.
     */
    class Version(
        val app: String,
        val api: String,
        val common: String
    )

    companion object {

        /**
         * Build the full registration request body with current device and version info.
         *
         * @return A RegisterClientBody populated with the current device details
         *         and app version metadata.
         */
        @JvmStatic
        fun createRegisterBody(): RegisterClientBody {
            // Every field below is read from this one core instance.
            val core = Services.getSettings()
            // common is the fixed literal "2.0.0", not read from core. app and api repeat the
            // top-level version and api values.
            val versions = Version(
                core.appVersion,
                core.appApiVersion,
                "2.0.0"
            )
            // Arguments are positional and all but the last are String, so reordering them still
            // compiles but sends values under the wrong field names.
            return RegisterClientBody(
                "app",
                core.appVersion,
                core.appApiVersion,
                core.platform,
                core.model,
                core.locale,
                core.language,
                versions
            )
        }
    }
}
