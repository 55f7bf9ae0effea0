package com.cydario.app.repositories.models.opml

/**
 * Wraps one opml string as an immutable value, with no parsing or checks.
 */
data class OpmlBody(val opml: String)
