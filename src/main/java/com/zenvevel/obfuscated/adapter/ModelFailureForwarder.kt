package com.zenvevel.obfuscated.adapter

import app.zenvevel.ZenvevelApi.LoadCallback
import com.zenvevel.common.exception.ZenvevelException

class ModelFailureForwarder(
    private val callback: LoadCallback
) : (ZenvevelException) -> Unit {

    /**
     * Passes the exception unchanged to LoadCallback.onFailure; nothing is mapped here.
     */
    override fun invoke(e: ZenvevelException) {
        callback.onFailure(e)
    }

}
