package com.cydario.app.repositories.models.intercom

/**
 * Pairs a user id with a hash string, and equality and copy cover both fields.
 */
data class IntercomVerificationResponse(val userId: String, val hash: String)
