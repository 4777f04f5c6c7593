/*
 * Callback receiving either the list of loaded models or the error from loading.
 */
package app.zenvevel

import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.framework.ZenvevelModel

interface ModelListCallback {
    fun onModelsLoaded(modelList: List<ZenvevelModel>)
    fun onError(exception: ZenvevelException)
}
