/*
 * Forwards each ZenvevelModel unchanged to LoadCallback.onSuccess, so a LoadCallback can be passed
 * as a function.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.ZenvevelApi.LoadCallback
import com.zenvevel.framework.ZenvevelModel

class ModelSuccessForwarder(
    private val callback: LoadCallback
) : (ZenvevelModel) -> Unit {

    override fun invoke(model: ZenvevelModel) {
        callback.onSuccess(model)
    }

}
