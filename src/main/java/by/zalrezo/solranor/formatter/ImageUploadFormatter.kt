/*
 * Turns an image upload failure into text for the user. A non-empty description on the exception
 * is returned unchanged. Otherwise the upload error code selects a string resource, and that
 * resource is parsed as HTML.
 */
package by.zalrezo.solranor.formatter

import android.content.Context
import androidx.core.text.HtmlCompat
import by.zalrezo.solranor.R
import by.zalrezo.solranor.exceptions.ImageUploadException

object ImageUploadFormatter {

    fun formatError(context: Context?, imageUploadException: ImageUploadException): CharSequence? {

        if (!imageUploadException.description.isNullOrEmpty()) return imageUploadException.description
        val errorResourceId = when (imageUploadException.uploadErrorCode) {
            "ERROR_IMAGE_LOAD" -> R.string.solranor_image_upload_error
            "ERROR_IMAGE_TOO_BIG" -> R.string.solranor_upload_error_too_big
            "ERROR_IMAGE_TOO_SMALL" -> R.string.solranor_upload_error_too_small
            "ERROR_IMAGE_SIZE" -> R.string.solranor_upload_error_too_big
            else -> R.string.solranor_image_upload_error
        }
        // With a null context the result is null; legacy mode turns HTML tags in the resource into
        // styled spans.
        return context?.getString(errorResourceId)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }
}
