package com.zenvevel.obfuscated.adapter

import app.zenvevel.ZenvevelApi.LoadCallback
import com.zenvevel.common.exception.ZenvevelException

class ModelFailureForwarder(
    private val callback: LoadCallback
) : (ZenvevelException) -> Unit {

    /**
     * Passes the exception unchanged to LoadCallback.onError; nothing is mapped here.
     */
    override fun invoke(e: ZenvevelException) {
        callback.onError(e)
    }

}
