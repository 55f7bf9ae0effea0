/*
 * Pairs an active flag with a list of show IDs and survey URLs.
 */
package com.cydario.playerapi.model

data class SurveyInfo(
    val isActive: Boolean,
    val shows: ArrayList<SurveyItem>
) {
    data class SurveyItem(
        val showId: String,
        val surveyUrl: String
    )
}
