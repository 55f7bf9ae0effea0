package com.cydario.app

import io.reactivex.functions.Consumer

import o2.a.b

/**
 * Error consumer for getUserHash, so failures are handled instead of rethrown.
 */
internal object IntercomHashErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        b.d.d(t, "Could not retrieve user hash")
    }
}
