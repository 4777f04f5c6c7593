/*
 * Sends local content to the messaging upload API as a multipart part named "file", using the
 * caller's headers and MIME type. Documents go as the raw bytes read through the ContentResolver.
 * Images go as the bytes returned by ImageCompressor.
 */
package by.zalrezo.messaging.base.data.attachments

import android.net.Uri
import by.zalrezo.messaging.base.backend.entity.AttachmentUploadResponse
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentUploaderApi
import app.core.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import image.ImageCompressor

class AttachmentUploader(private val appProvider: ApplicationProvider, private val api: MessagingAttachmentUploaderApi, private val imageCompressor: ImageCompressor) {
    suspend fun uploadDocument(headers: Map<String, String>, mimeType: String, fileName: String, uri: Uri) : AttachmentUploadResponse {
        // Reads the whole stream into memory before building the body; if the stream cannot be
        // opened, the call throws IllegalStateException.
        val requestBody = appProvider.getApplication().contentResolver.openInputStream(uri)?.use {
            it.readBytes()
        }?.toRequestBody(mimeType.toMediaTypeOrNull()) ?: throw IllegalStateException("MultiPartBody can not be null")
        val multipartBody = MultipartBody.Part.createFormData("file", fileName, requestBody)
        return api.uploadDocument(headers, multipartBody)
    }

    suspend fun uploadImage(headers: Map<String, String>, mimeType: String, fileName: String, uri: Uri) : AttachmentUploadResponse {
        val imageBytes = imageCompressor.compress(appProvider.getApplication(), uri)
        // toMediaTypeOrNull gives null for an unparseable MIME string, so the body then carries no
        // content type.
        val requestBody = imageBytes.toRequestBody(mimeType.toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData("file", fileName, requestBody)
        return api.uploadImage(headers, multipartBody)
    }
}
