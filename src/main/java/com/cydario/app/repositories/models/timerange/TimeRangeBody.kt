/*
 * Bundles a Following, a duration range, a country and recent consume strings into one body with
 * private, non-null fields.
 */
package com.cydario.app.repositories.models.timerange

import com.cydario.app.repositories.models.following.Following

import java.util.ArrayList

data class TimeRangeBody(
        private val following: Following,
        private val minDuration: Long,
        private val maxDuration: Long,
        private val country: String,
        private val latestConsumes: ArrayList<String>
)
