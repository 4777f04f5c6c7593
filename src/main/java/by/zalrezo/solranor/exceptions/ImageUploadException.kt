/*
 * Unchecked exception carrying an optional error code and description, with the description also
 * passed on as the exception message.
 */
package by.zalrezo.solranor.exceptions

class ImageUploadException(
    val uploadErrorCode: String?,
    val description: String?,
) : RuntimeException(description) {

    /**
     * Holds six constant code strings that can be compared with uploadErrorCode.
     */
    companion object Error {
        public const val IMAGE_TOO_SMALL: String = "ERROR_IMAGE_TOO_SMALL"
        public const val IMAGE_TOO_BIG: String = "ERROR_IMAGE_TOO_BIG"
        public const val IMAGE_IS_DUPLICATE: String = "ERROR_IMAGE_IS_DUPLICATE"
        public const val IMAGE_SIZE: String = "ERROR_IMAGE_SIZE"
        public const val IMAGE_NETWORK_ERROR: String = "IMAGE_NETWORK_ERROR"
        public const val IMAGE_NOT_FOUND: String = "IMAGE_NOT_FOUND"
    }
}
