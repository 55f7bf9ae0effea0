/*
 * Carries a single nullable year string, so a consent value can omit the year.
 */
package com.cydario.app.repositories.models.gdpr

data class UserConsentBody(val year: String?)
