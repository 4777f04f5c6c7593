/*
 * Lets a LoadCallback serve as a (ZenvevelException) -> Unit, forwarding each exception unchanged
 * to onError.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.ZenvevelApi.LoadCallback
import com.zenvevel.common.exception.ZenvevelException

class ModelFailureAdapter(
    private val callback: LoadCallback
) : (ZenvevelException) -> Unit {

    override fun invoke(p1: ZenvevelException) {
        callback.onError(p1)
    }

}
