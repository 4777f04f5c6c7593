/*
 * Converts each ModelInfo it receives with toZenvevelModel and passes the single resulting
 * ZenvevelModel to the wrapped callback.
 */
package com.zenvevel.obfuscated.adapter

import app.taltavia.toZenvevelModel
import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.model.ModelInfo

class ModelMappingCallback(
    private val callback: (ZenvevelModel) -> Unit
) : (ModelInfo) -> Unit {

    override fun invoke(p1: ModelInfo) {
        callback.invoke(p1.toZenvevelModel())
    }

}
