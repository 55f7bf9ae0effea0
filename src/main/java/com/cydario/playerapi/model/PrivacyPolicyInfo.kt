/*
 * Parses the policy's update date and decides whether to show the policy, by comparing that date
 * with a previously stored one.
 */
package com.cydario.playerapi.model

import app.json.DateParser
import timber.log.Timber
import java.util.Date

data class PrivacyPolicyInfo(
    val isActive: Boolean,
    val url: String,
    private val updated: String
) {

    fun getUpdatedTime(): Date? {
        return try {
            DateParser.utcFormat.parse(updated)
        } catch (error: Throwable) {
            Timber.d(error, "Could not parse privacy policy update date")
            null
        }
    }

    fun isValid() = isActive && url.isNotEmpty() && getUpdatedTime() != null

    fun shouldShow(lastUpdatedTime: Date?): Boolean {
        if (!isValid()) return false

        // With no stored date, a valid policy is always shown; otherwise it is shown only when
        // strictly newer.
        val lastUpdate = lastUpdatedTime ?: return true
        val newTime = this.getUpdatedTime() ?: return false

        return newTime.after(lastUpdate)
    }
}
