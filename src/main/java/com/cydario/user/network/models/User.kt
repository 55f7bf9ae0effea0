package com.cydario.user.network.models

/**
 * Wrapper around a [UserResponse] returned by the backend.
 *
 * @property user The deserialized user data.
 */
data class User(
    val user: UserResponse
)
