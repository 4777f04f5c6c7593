/*
 * Adapts a ModelListCallback to a plain function type, passing each ZenvevelException to onError
 * unchanged.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.ModelListCallback
import com.zenvevel.common.exception.ZenvevelException

class ListFailureAdapter(
    private val callback: ModelListCallback
) : (ZenvevelException) -> Unit {

    override fun invoke(p1: ZenvevelException) {
        callback.onError(p1)
    }

}
