/*
 * Holds a following, a country, a category, a limit and recent consumed ids as private values.
 */
package com.cydario.app.repositories.models.categories

import com.cydario.app.repositories.models.following.Following

data class CategoryPlaylistBody(
        private val following: Following,
        private val country: String, private val category: String,
        private val limit: Int,
        private val latestConsumes: ArrayList<String>
)
