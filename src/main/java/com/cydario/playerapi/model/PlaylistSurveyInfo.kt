/*
 * Turns raw survey entries into a typed survey for a given trigger, picking its URL by locale with
 * an English fallback. Unknown type strings are ignored rather than rejected.
 */
package com.cydario.playerapi.model

data class PlaylistSurveyInfo(
    val isActive: Boolean,
    val surveys: ArrayList<PlaylistSurveyItem>,
) {
    fun getSurveyForTrigger(type: PlaylistSurveyType): PlaylistSurvey? {
        // The first entry whose type string resolves to the requested trigger wins; entries with
        // unrecognised types resolve to null and never match.
        return surveys.find { typeFromString(it.type) == type }
            ?.let {
                // The !! cannot fail here, because find only accepted an entry whose type resolved
                // to a non-null value.
                PlaylistSurvey(it.id, typeFromString(it.type)!!, it.localizedUrl)
            }
    }

    private fun typeFromString(s: String): PlaylistSurveyType? {
        // Matches the exact wire string, so "any_visit_5_plays" gives FIVE_PLAYS and any other
        // spelling gives null.
        return when (s) {
            PlaylistSurveyType.NO_PLAYS.typeString -> PlaylistSurveyType.NO_PLAYS
            PlaylistSurveyType.FIVE_PLAYS.typeString -> PlaylistSurveyType.FIVE_PLAYS
            else -> null
        }
    }

    data class PlaylistSurveyItem(
        val id: String,
        val type: String,
        val localizedUrl: Map<String, String>
    )

    data class PlaylistSurvey(
        val id: String,
        val type: PlaylistSurveyType,
        val localizedUrl: Map<String, String>
    ) {
        fun getUrl(locale: String): String? {
            // A missing locale key falls back to the "en" entry; the result is null only when
            // neither exists.
            return localizedUrl[locale] ?: localizedUrl[DEFAULT_LOCALE]
        }

        companion object {
            const val DEFAULT_LOCALE = "en"
        }
    }

    enum class PlaylistSurveyType(val typeString: String) {
        NO_PLAYS("3rd_visit_no_plays"),
        FIVE_PLAYS("any_visit_5_plays");
    }

}
