/*
 * Loads models for the user it holds through its own ModelApi. The success callback is wrapped in
 * ModelMappingCallback, and failures go unchanged to the caller's handler.
 */
package app.zenvevel.state

import app.zenvevel.ZenvevelApi
import app.zenvevel.api.ModelApi
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.framework.ZenvevelModel
import com.zenvevel.obfuscated.adapter.ModelMappingCallback

class ModelLoader(val user: ZenvevelUser) : ZenvevelApi {

    val api = ModelApi()

    override fun loadModel(
        url: String,
        onSuccess: (ZenvevelModel) -> Unit,
        onFailure: (ZenvevelException) -> Unit
    ) {
        val callback = ModelMappingCallback(onSuccess)
        // Models are loaded on behalf of the current user.
        api.loadModel(user.username, url, callback, onFailure)
    }

}
