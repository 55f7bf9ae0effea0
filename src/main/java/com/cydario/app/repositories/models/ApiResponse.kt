/*
 * Wraps a single module in a list and records whether it is valid. A String always counts as
 * valid; anything else is cast to Module and validated.
 */
package com.cydario.app.repositories.models

import com.cydario.playerapi.modules.Module
import java.util.Collections

class ApiResponse<T>(module: T) {
	val modules: ArrayList<T> = ArrayList()
	val validResponse: Boolean

	init {
		validResponse = when (module) {
			is String -> true
			else -> (module as Module<*>).validate()
		}
		modules.add(module)
	}

	val first: T
		get() = modules[0]

	fun shuffle(): ApiResponse<T>? {
		if ((first as Module<*>).hasChildren()) {
			Collections.shuffle((first as Module<*>).moduleChildren)
		}

		return this
	}

	private var nextPage: Int = 0

	/**
	 * Values below 1 become -1, so 0 gives -1 while 3 stays 3.
	 */
	fun getNextPage(): Int =
			if (nextPage < 1) {
				-1
			} else {
				nextPage
			}
}
