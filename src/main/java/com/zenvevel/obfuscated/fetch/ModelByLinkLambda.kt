package com.zenvevel.obfuscated.fetch

import app.model.ApiRequest
import app.model.ModelServiceData
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.common.exception.ZenvevelInvalidModelURLException
import com.zenvevel.obfuscated.model.ModelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.ModelUrlParseResult
import repository.ModelApi

internal suspend fun modelByLinkLambda(repository: ModelApi, url: String,
                                       onSuccess: (ModelInfo) -> Unit,
                                       onError: (ZenvevelException) -> Unit) {
    // A link that does not parse never reaches the network. It gets
    // ZenvevelInvalidModelURLException instead.
    val modelUrl = parseModelUrl(url)

    if (modelUrl == null) {
        withContext(Dispatchers.Main) {
            onError(ZenvevelInvalidModelURLException())
        }

        // Returning here keeps the request below from running without an owner and id.
        return
    }

    try {
        val request = ModelServiceData(modelUrl.modelOwner, modelUrl.modelId)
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

/**
 * Splits a model link of the form prefix + "owner/id" into its two parts,
 * or returns null when the link has another form.
 */
private fun parseModelUrl(url: String): ModelUrlParseResult? {
    // The prefix match is case-sensitive and needs the exact https scheme.
    if (!url.startsWith("https://3d.model.example/u/")) {
        return null
    }

    // 27 is the length of the link prefix above
    val parts = url.substring(IntRange(27, url.length - 1)).split("/")

    // For example, prefix + "owner/id" gives ["owner", "id"]. A trailing slash gives three parts,
    // and prefix alone gives one empty part, so both yield null.
    return if (parts.size == 2) ModelUrlParseResult(parts[0], parts[1]) else null
}
