/*
 * Logs any failure to get the user hash at error level through Timber, with the throwable
 * attached.
 */
package com.cydario.app

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object IntercomHashErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Could not retrieve user hash")
    }
}
