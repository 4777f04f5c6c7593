/*
 * Lets a ModelListCallback be used as a function on List<ZenvevelModel>, passing the list
 * unchanged to onModelsLoaded.
 */
package com.zenvevel.obfuscated.adapter

import app.zenvevel.ModelListCallback
import com.zenvevel.framework.ZenvevelModel

class SuccessListAdapter(
    private val callback: ModelListCallback
) : (List<ZenvevelModel>) -> Unit {

    override fun invoke(p1: List<ZenvevelModel>) {
        callback.onModelsLoaded(p1)
    }

}
