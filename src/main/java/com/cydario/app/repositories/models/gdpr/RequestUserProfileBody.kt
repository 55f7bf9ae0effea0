/*
 * Wraps one email string in an immutable value whose equality compares that string.
 */
package com.cydario.app.repositories.models.gdpr

data class RequestUserProfileBody(val email: String)
