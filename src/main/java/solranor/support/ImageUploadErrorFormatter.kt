/*
 * Builds the message shown for a failed image upload, always prefixed by the shared upload-error
 * predicate string. A non-empty description from the exception wins and is returned as plain
 * concatenated text. Otherwise the error code selects one of six known messages or a generic
 * fallback, and that result goes through HtmlCompat so markup in the resource strings is rendered.
 */
package solranor.support

import androidx.core.text.HtmlCompat
import app.resources.StringProvider
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.resources.R.string

object ImageUploadErrorFormatter {
    fun formatUploadError(resources: StringProvider, imageUploadException: ImageUploadException): CharSequence {
        if (imageUploadException.description.isNullOrEmpty().not()) {
            return resources.getString(string.solranor_upload_error_predicate) + " " + imageUploadException.description
        }

        val uploadErrorCode = imageUploadException.uploadErrorCode

        // Holds resolved text; a null or unlisted code, such as "ERROR_TIMEOUT", gets the generic
        // upload error message.
        val errorStringId = when (uploadErrorCode) {
            "ERROR_IMAGE_TOO_BIG" -> {
                resources.getString(string.solranor_upload_error_too_big)
            }

            "IMAGE_NETWORK_ERROR" -> {
                resources.getString(string.solranor_upload_error_network)
            }

            "ERROR_IMAGE_TOO_SMALL" -> {
                resources.getString(string.solranor_upload_error_too_small)
            }

            "ERROR_IMAGE_SIZE" -> {
                resources.getString(string.solranor_upload_error_wrong_resolution)
            }

            "ERROR_IMAGE_IS_DUPLICATE" -> {
                resources.getString(string.solranor_upload_error_duplicate)
            }

            "IMAGE_NOT_FOUND" -> {
                resources.getString(string.solranor_upload_error_image_not_found)
            }

            else -> {
                resources.getString(string.solranor_image_upload_error)
            }
        }

        return HtmlCompat.fromHtml(
            resources.getString(string.solranor_upload_error_predicate) + " " + errorStringId,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
    }
}
