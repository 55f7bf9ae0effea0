/*
 * Holds one show identifier string as an immutable value with data-class equality.
 */
package com.cydario.app.repositories.models.following

data class Show(val showId: String)
