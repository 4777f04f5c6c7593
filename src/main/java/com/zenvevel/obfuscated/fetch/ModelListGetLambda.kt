package com.zenvevel.obfuscated.fetch

import app.model.ApiRequest
import app.model.ModelListServiceData
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.obfuscated.model.ModelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ApiActions

/**
 * Runs the list request and hands the result to onSuccess, or a ZenvevelException to onError,
 * always on the main thread. Other exception types are not caught and reach the caller.
 */
internal suspend fun modelListGetLambda(repository: ApiActions,
                                        searchQuery: String?,
                                        page: Int,
                                        sortBy: Int,
                                        onSuccess: (List<ModelInfo>) -> Unit,
                                        onError: (ZenvevelException) -> Unit) {
    try {
        val response = ApiRequest.execute(repository.modelListService,
                ModelListServiceData(searchQuery.orEmpty(), page, sortBy, null))

        withContext(Dispatchers.Main) {
            // Only the List type is checked at runtime. Element types are not checked until an
            // element is read.
            onSuccess(response as List<ModelInfo>)
        }
    } catch (exception: ZenvevelException) {
        withContext(Dispatchers.Main) {
            onError(exception)
        }
    }
}
