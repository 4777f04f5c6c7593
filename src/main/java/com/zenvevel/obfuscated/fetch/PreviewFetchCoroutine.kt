package com.zenvevel.obfuscated.fetch

import android.graphics.Bitmap
import com.zenvevel.common.exception.ZenvevelException
import repository.ApiCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchPreview(
    repository: ApiCommands,
    modelId: String,
    modelOwner: String,
    width: Int,
    height: Int,
    onSuccess: (Bitmap) -> Unit,
    onError: (ZenvevelException) -> Unit
) {
    try {
        // Only ZenvevelException reaches onError; any other failure propagates to the caller, and
        // onSuccess is not invoked.
        val modelList = repository.modelList.fetchModelList(modelId, modelOwner, width, height)
        // Decoding runs on the IO dispatcher, while onSuccess runs back in the caller's context.
        onSuccess(withContext(Dispatchers.IO) { bitmapDecodeCoroutine(modelList)!! })
    } catch (exception: ZenvevelException) {
        onError(exception)
    }
}
