/*
 * Lets a LoadCallback serve as a (ZenvevelModel) -> Unit, passing each loaded model to onSuccess.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.ZenvevelApi.LoadCallback
import com.zenvevel.framework.ZenvevelModel

class ModelSuccessAdapter(
    private val callback: LoadCallback
) : (ZenvevelModel) -> Unit {

    override fun invoke(model: ZenvevelModel) {
        callback.onSuccess(model)
    }

}
