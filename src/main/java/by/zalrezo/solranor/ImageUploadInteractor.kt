/*
 * Checks an image picked by content URI and uploads it as compressed JPEG bytes. validateImage
 * runs the pixel-dimension check and then the byte-size check on the raw stream. uploadImage runs
 * the dimension check, compresses through ImageCompressor, checks the compressed size and posts a
 * multipart body to the RMS API. Failures surface as ImageUploadException carrying one of the
 * companion error codes, or a server message with a description localized through LocaleSource. A
 * token-based upload path maps HTTP errors through mapUploadError, which parses the error body
 * with Moshi.
 */
package by.zalrezo.solranor

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import by.zalrezo.solranor.backend.ImageUploaderApi
import by.zalrezo.solranor.backend.RMSUploaderApi
import by.zalrezo.solranor.backend.entity.ImageUpload2
import by.zalrezo.solranor.backend.entity.ImageUpload
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import app.device.LocaleSource
import app.core.ApplicationProvider
import app.network2.ApiConfig
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import image.ImageCompressor
import java.util.concurrent.CancellationException

class ImageUploadInteractor(
    private val imageUploaderApi: ImageUploaderApi,
    private val rmsUploaderApi: RMSUploaderApi,
    private val pref: AppPreferences,
    private val appLocale: LocaleSource,
    private val appProvider: ApplicationProvider,
    private val imageCompressor: ImageCompressor
) {

    /**
     * Only checks the image and neither compresses nor uploads it; the first failing check throws,
     * so size is checked only for readable images of acceptable dimensions.
     */
    @Throws(ImageUploadException::class)
    fun validateImage(uri: Uri, contentResolver: ContentResolver = appProvider.getApplication().contentResolver) {
        checkImageDimensions(contentResolver, uri)
        checkFileSize(contentResolver, uri)
    }

    @Throws(ImageUploadException::class)
    private fun checkImageDimensions(contentResolver: ContentResolver, uri: Uri) {
        // Opening the URI first makes a missing or inaccessible file report IMAGE_NOT_FOUND before
        // any decoding is tried.
        if (!isImageReadable(contentResolver, uri)) {
            throw ImageUploadException(IMAGE_NOT_FOUND, null)
        }

        try {
            // Decoding only the bounds fills outWidth and outHeight without loading pixel data.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            val bitmap: Bitmap? = contentResolver.openInputStream(uri).use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            val width = options.outWidth
            val height = options.outHeight
            bitmap?.recycle()

            // An image fails only when both sides are under 200: 150x300 passes, while 150x150
            // throws ERROR_IMAGE_SIZE.
            if (width < MIN_PICTURE_SIZE && height < MIN_PICTURE_SIZE) {
                throw ImageUploadException(ERROR_IMAGE_SIZE, null)
            }
        } catch (e: ImageUploadException) {
            throw e
        } catch (e: Exception) {
            throw ImageUploadException(IMAGE_NOT_FOUND, null)
        }
    }

    @Throws(ImageUploadException::class)
    private fun checkFileSize(contentResolver: ContentResolver, uri: Uri) {
        val bytes = getStreamSize(contentResolver, uri)

        // Both limits are inclusive: 10,000 and 20,000,000 bytes pass, while 9,999 is too small
        // and 20,000,001 is too big.
        if (bytes < MIN_FILE_SIZE_B) {
            throw ImageUploadException(ERROR_IMAGE_TOO_SMALL, null)
        }

        if (bytes > MAX_FILE_SIZE_B) {
            throw ImageUploadException(ERROR_IMAGE_TOO_BIG, null)
        }
    }

    /**
     * Applies the same inclusive byte range to the compressed bytes, so 9,999 or 20,000,001 bytes
     * both return true.
     */
    private fun isImageSizeInvalid(byteArray: ByteArray): Boolean {
        val size = byteArray.size
        return when (size) {
            in MIN_FILE_SIZE_B..MAX_FILE_SIZE_B -> false
            else -> true
        }
    }

    private fun getStreamSize(contentResolver: ContentResolver, uri: Uri): Int {
        var size = 0.toLong()
        try {
            contentResolver.openInputStream(uri)?.let {
                // The stream is read through to count its bytes, stopping once past MAX_FILE_SIZE_B;
                // any failure leaves size at 0, so checkFileSize then reports ERROR_IMAGE_TOO_SMALL.
                val buffer = ByteArray(8192)
                var count = 0L
                var read = it.read(buffer)
                // The loop ends at the first count above the limit, so a 50 MB file yields at most
                // 20,008,192 bytes, enough to fail the size check without reading the rest.
                while (read >= 0 && count <= MAX_FILE_SIZE_B) {
                    count += read
                    read = it.read(buffer)
                }
                size = count
                it.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return size.toInt()
    }


    private fun isImageReadable(contentResolver: ContentResolver, uri: Uri): Boolean {
        return try {
            // The descriptor is opened only to prove the URI can be read; returning from inside
            // use closes it first, and a null descriptor or any exception gives false.
            contentResolver.openAssetFileDescriptor(uri, "r")?.use {
                return true
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    @Throws(ImageUploadException::class)
    private fun mapUploadError(error: Throwable): Exception {
        error.also {
            if (it is HttpException) {
                val errorMessage = it.response()
                    ?.errorBody()
                    ?.string() ?: ""

                val parsed = moshi.adapter(ImageUpload::class.java).fromJson(errorMessage)

                if (parsed?.error != null) {
                    throw ImageUploadException(
                        uploadErrorCode = parsed.error?.message,
                        description = parsed.error?.description?.localizeString(appLocale)
                    )
                }
            }
        }

        throw error
    }

    @Throws(ImageUploadException::class)
    suspend fun uploadImage(uri: Uri, contentResolver: ContentResolver = appProvider.getApplication().contentResolver): ImageUpload2? {
        // The raw file size is not checked here; only the compressed bytes are, and any
        // out-of-range compressed size is reported as ERROR_IMAGE_TOO_BIG.
        checkImageDimensions(contentResolver, uri)
        val byteArray = imageCompressor.compress(appProvider.getApplication(), uri)

        if (isImageSizeInvalid(byteArray)) {
            throw ImageUploadException(ERROR_IMAGE_TOO_BIG, null)
        }

        // Выгрузка в хранилище rms
        val rmsImage = uploadRMS(byteArray)

        if (rmsImage?.error != null) {
            throw ImageUploadException(rmsImage.error?.message, rmsImage.error?.description?.localizeString(appLocale))
        }

        // uploadRMS returns null on any failure, so callers get null rather than an exception when
        // the upload itself fails.
        return rmsImage
    }

    // Выгрузка Yams - выполение через token
    private suspend fun uploadYamsWithToken(byteArray: ByteArray): ImageUpload2 {
        try {
            // The token call comes first because its accessKeyId and token authorize the upload
            // request.
            val image = imageUploaderApi.generateToken()
            val body = byteArray.toRequestBody("images/jpeg".toMediaTypeOrNull())

            val gYamsImage = imageUploaderApi.upload(
                image = body,
                domainId = ApiConfig.firstKey,
                bucketId = ApiConfig.secondKey,
                accessKeyId = image.accessKeyId,
                jwt = image.token
            )

            // The last path segment of the Location header becomes the id, so "/a/b/123" gives
            // "123"; a missing header gives a null id.
            val tempId = gYamsImage.headers().get("Location")?.split("/")?.last()

            return ImageUpload2(
                id = tempId,
                error = null,
                mediaStorage = YAMS_STORAGE_TYPE
            )
        } catch (error: Exception) {
            // Cancellation passes through unchanged so that the coroutine stops instead of being
            // mapped to an upload error.
            if (error is CancellationException) throw error
            throw mapUploadError(error)
        }
    }

    // Выгрузка RMS
    private suspend fun uploadRMS(byteArray: ByteArray): ImageUpload2? {
        try {
            val image = byteArray.toRequestBody("images/jpeg".toMediaTypeOrNull())
            // The bytes go in a form part named "file" with a fixed file name.
            val body = MultipartBody.Part.createFormData("file", "fileName", image)
            val rmsImage = rmsUploaderApi.upload(body)

            // Only the path returned by RMS is kept, and id stays null.
            return ImageUpload2(id = null, error = null, mediaStorage = RMS_STORAGE_TYPE, path = rmsImage.path)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Used only by mapUploadError, to read HTTP error bodies as ImageUpload.
     */
    private val moshi: Moshi = Moshi.Builder().build()

    private companion object {
        // The file limits are in bytes and MIN_PICTURE_SIZE is in pixels per side.
        const val MAX_FILE_SIZE_B = 20_000_000
        const val MIN_FILE_SIZE_B = 10000
        const val MIN_PICTURE_SIZE = 200
        const val RMS_STORAGE_TYPE = "rms"
        const val YAMS_STORAGE_TYPE = "yams"

        const val ERROR_IMAGE_SIZE = "ERROR_IMAGE_SIZE"
        const val IMAGE_NOT_FOUND = "IMAGE_NOT_FOUND"
        const val ERROR_IMAGE_TOO_BIG = "ERROR_IMAGE_TOO_BIG"
        const val ERROR_IMAGE_TOO_SMALL = "ERROR_IMAGE_TOO_SMALL"
    }
}
