/*
 * Maps a ModelInfo list to ZenvevelModel values and hands the new list to a list callback.
 */
package com.zenvevel.obfuscated.adapter

import app.taltavia.toZenvevelModel
import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.model.ModelInfo

class ModelListMapper(
    private val callback: (List<ZenvevelModel>) -> Unit
) : (List<ModelInfo>) -> Unit {

    override fun invoke(models: List<ModelInfo>) {
        // Order and length are kept; an empty input still calls back once.
        callback.invoke(models.map { it.toZenvevelModel() })
    }

}
