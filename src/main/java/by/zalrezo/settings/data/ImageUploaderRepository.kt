/*
 * Keeps the account's avatar and shop bill images in step between the backend and the cached
 * AccountInfo. Both methods run on the io dispatcher, call the backend first and change the cached
 * URL only after that call succeeds, returning the outcome as a Result.
 */
package by.zalrezo.settings.data

import app.account.AccountInfo
import android.net.Uri
import app.core.ApplicationProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.ImageUploaderApi
import by.zalrezo.settings.backend.entity.ImageUpload
import image.ImageCompressor
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploaderRepository(
    private val api: ImageUploaderApi,
    private val accountSettingsApi: AccountSettingsApi,
    private val appProvider: ApplicationProvider,
    private val accountInfo: AccountInfo,
    private val imageCompressor: ImageCompressor,
    private val dispatchers: DispatcherProvider
) {
    companion object {}

    suspend fun removeImage(type: String = "avatar") = withContext(dispatchers.io) {
        accountSettingsApi.removeImage(type).mapCatching {
            // Only "avatar" and "shop_bill" clear a cached URL; any other type is removed on the
            // backend but leaves AccountInfo as it was.
            when (type) {
                "avatar" -> accountInfo.avatarUrl = null
                "shop_bill" -> accountInfo.shopBillUrl = null
            }
        }

    }

    suspend fun uploadImage(uri: Uri, type: String = "avatar") = withContext(dispatchers.io) {
        // The image behind the uri is compressed first, and the compressed output becomes the body
        // of the multipart part named "file".
        val outputStream = imageCompressor.compress(appProvider.getApplication(), uri)

        val multipartFile = MultipartBody.Part.createFormData(
            name = "file",
            filename = uri.lastPathSegment,
            outputStream.toRequestBody(
                contentType = "images/jpeg".toMediaTypeOrNull()
            )
        )

        // The upload has two steps: the file upload returns an id and URL, which are then attached
        // to the account; getOrThrow turns a failure of the second call into a failure of the
        // whole result, so the cache is left alone.
        api.uploadImage(multipartFile, type).mapCatching {
            accountSettingsApi.uploadImage(type, ImageUpload(it.id, it.url)).getOrThrow()
            it.url
        }.mapCatching {
            when (type) {
                "avatar" -> accountInfo.avatarUrl = it
                "shop_bill" -> accountInfo.shopBillUrl = it
            }
            // The uploaded URL is passed on as the caller's success value.
            it
        }
    }
}
