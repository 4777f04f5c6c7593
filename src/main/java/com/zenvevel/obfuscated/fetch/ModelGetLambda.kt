package com.zenvevel.obfuscated.fetch

import app.model.ApiRequest
import app.model.ModelServiceData
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.obfuscated.model.ModelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ModelApi

/**
 * Fetches one model by API key and model key. Both callbacks run on the main thread, and only a
 * ZenvevelException reaches onError.
 */
internal suspend fun modelGetLambda(repository: ModelApi,
                                    apiKey: String?,
                                    modelKey: String?,
                                    onSuccess: (ModelInfo) -> Unit,
                                    onError: (ZenvevelException) -> Unit) {
    try {
        val request = ModelServiceData(apiKey.orEmpty(), modelKey.orEmpty())
        val response = ApiRequest.execute(repository.modelService, request)

        withContext(Dispatchers.Main) {
            onSuccess(response as ModelInfo)
        }
    } catch (exception: ZenvevelException) {
        withContext(Dispatchers.Main) {
            onError(exception)
        }
    }
}
