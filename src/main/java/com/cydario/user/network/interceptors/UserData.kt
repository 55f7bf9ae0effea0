/*
 * Holds a user's id, deletion flag and optional deletion timestamp string.
 */
package com.cydario.user.network.interceptors

data class UserData(val userId: String, val deleted: Boolean, val deletedAt: String?)
