/*
 * Reads a serialized server error and turns its nested cydarioError object into a typed error.
 * Gson then maps that object's keys onto the constructor field names.
 */
package com.cydario.user.network.interceptors

import com.google.gson.Gson
import org.json.JSONObject

data class UserDeletedError(val code: Int, val httpStatusCode: Int?, val name: String?, val data: UserData?) {

    companion object {

        /**
         * Key of the nested JSON object whose keys map onto this class's fields.
         */
        const val CYDARIO_ERROR = "cydarioError"
        const val ERROR_CODE_DELETED_USER = 1300
        const val HTTP_STATUS_CODE_DELETED_USER = 470

        /**
         * Returns null for null input, unparsable JSON or a missing cydarioError object; parse
         * exceptions never escape.
         */
        fun fromJson(serializedException: String?): UserDeletedError? {
            if (serializedException == null) return null
            var respJson: JSONObject?
            try {
                respJson = JSONObject(serializedException).optJSONObject(CYDARIO_ERROR) ?: return null
                // The nested object is turned back into a string because Gson parses text, not a
                // JSONObject.
                return Gson().fromJson(respJson.toString(), UserDeletedError::class.java)
            } catch (ignored: Exception) {
                return null
            }
        }
    }
}
