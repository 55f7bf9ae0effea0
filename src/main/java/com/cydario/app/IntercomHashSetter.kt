/*
 * Hands each user hash string it receives to the Intercom client's setUserHash.
 */
package com.cydario.app

import io.reactivex.functions.Consumer

import io.intercom.android.sdk.Intercom

internal object IntercomHashSetter : Consumer<String> {
    override fun accept(t: String) {
        Intercom.client().setUserHash(t)
    }
}
