/*
 * Pairs a new email address with a password, both non-null.
 */
package com.cydario.app.repositories.models.signin

data class UpdateEmailBody(val email: String, val password: String)
