/*
 * Value type pairing an episode id with an integer code.
 */
package com.cydario.app.modules.internal

data class CydarioModuleErrors(
	val episodeId: String,
	val code: Int)
