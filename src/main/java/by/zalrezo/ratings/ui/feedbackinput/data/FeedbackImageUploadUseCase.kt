/*
 * Turns an image Uri into an uploaded file. The image is compressed with the application context,
 * then handed to the repository under the Uri's last path segment, and the repository's Result is
 * returned as is.
 */
package by.zalrezo.ratings.ui.feedbackinput.data

import android.net.Uri
import app.core.ApplicationProvider
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository
import image.ImageCompressor
import kotlinx.coroutines.withContext

class FeedbackImageUploadUseCase(
    private val feedbackImageUploaderRepository: FeedbackImageUploaderRepository,
    private val imageCompressor: ImageCompressor,
    private val appProvider: ApplicationProvider,
    private val dispatchersProvider: DispatcherProvider,
) {

    // Compresses the image and uploads it off the caller's thread.
    suspend fun uploadPhoto(uri: Uri): Result<String> = withContext(dispatchersProvider.io) {
        val compressedImage = imageCompressor.compress(appProvider.getApplication(), uri)
        // lastPathSegment may be null, for example on an empty path, and a null name is then
        // passed on to the upload.
        val fileName = uri.lastPathSegment
        feedbackImageUploaderRepository.upload(compressedImage, fileName)
    }
}
