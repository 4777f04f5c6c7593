package com.oblera.domain.messaging.attachment

/**
 * Maps between file paths, extensions and mime types.
 */
interface ContentTypeProvider {
    fun getMimeTypeFromExtension(filePath: String?): String?

    fun isImage(mimeType: String?): Boolean

    fun getExtensionFromMimeType(mimeType: String?): String?

    fun getFileExtension(filePath: String?): String?
}
