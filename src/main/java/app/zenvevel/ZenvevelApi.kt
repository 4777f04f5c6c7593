package app.zenvevel

import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.framework.ZenvevelModel

/**
 * Loads a model from a url, reporting the result through exactly one of two lambdas.
 */
interface ZenvevelApi {
    /**
     * Download model via url
     */
    fun loadModel(url: String, onSuccess: (ZenvevelModel) -> Unit, onFailure: (ZenvevelException) -> Unit)

    /**
     * Implement this interface to process the downloaded model
     */
    interface LoadCallback {
        fun onSuccess(model: ZenvevelModel)
        fun onError(exception: ZenvevelException)
    }
}
