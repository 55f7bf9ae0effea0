/*
 * Wraps a single non-null email string as a request body.
 */
package com.cydario.app.repositories.models.signin

data class UpdatePasswordBody(val email: String)
