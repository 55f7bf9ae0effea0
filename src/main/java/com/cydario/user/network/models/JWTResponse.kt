/*
 * Wraps a JWT payload with both token forms, owner ids and expiry.
 */
package com.cydario.user.network.models

data class JWTResponse(val jwt: JWT) {
    data class JWT(val tokenWithoutBearer: String, val token: String, val userId: String, val deviceId: String, val expires: Long)
}
