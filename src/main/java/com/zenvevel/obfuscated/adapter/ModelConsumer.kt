package com.zenvevel.obfuscated.adapter

import app.taltavia.toZenvevelModel
import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.model.ModelInfo

class ModelConsumer(
    private val callback: (ZenvevelModel) -> Unit
) : (ModelInfo) -> Unit {

    /**
     * Converts one ModelInfo with toZenvevelModel, then passes the result to the callback.
     */
    override fun invoke(p1: ModelInfo) {
        callback(p1.toZenvevelModel())
    }

}
