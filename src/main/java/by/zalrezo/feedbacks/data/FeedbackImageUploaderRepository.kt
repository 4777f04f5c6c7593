/*
 * Uploads raw image bytes as a multipart form part named "file" through the uploader API. It
 * returns a Result holding the image id from the response, and passes API failures through with
 * their original exception.
 */
package by.zalrezo.feedbacks.data

import by.zalrezo.feedbacks.backend.FeedbackImageUploaderApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackImageUploaderRepository(private val api: FeedbackImageUploaderApi) {

    suspend fun upload(byteArray: ByteArray, lastPathSegment: String?) : Result<String> {
        val requestFile: RequestBody = byteArray.toRequestBody("images/jpeg".toMediaTypeOrNull(), 0, byteArray.size)
        // lastPathSegment becomes the part's filename and may be null.
        val body = MultipartBody.Part.createFormData("file", lastPathSegment, requestFile)
        val filesUploadResponse = api.upload(body)
        if (!filesUploadResponse.isSuccess) {
            return Result.failure(filesUploadResponse.exceptionOrNull()!!)
        }
        // Any Throwable raised while reading the id is returned as a failure rather than thrown.
        try {
            val imageId = filesUploadResponse.getOrThrow().id
            return Result.success(imageId)
        } catch (exception: Throwable) {
            return Result.failure(exception)
        }
    }

}
