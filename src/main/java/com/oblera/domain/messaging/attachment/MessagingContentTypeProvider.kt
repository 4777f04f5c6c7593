/*
 * Converts between file paths, extensions and MIME types using Android's MimeTypeMap, and treats a
 * MIME type as an image when it starts with "image/". Every method returns null or false for null
 * input.
 */
package com.oblera.domain.messaging.attachment

import android.webkit.MimeTypeMap

class MessagingContentTypeProvider : ContentTypeProvider {

    /**
     * The extension comes from getFileExtension, so "photo.jpg" yields "jpg" before the lookup.
     */
    override fun getMimeTypeFromExtension(filePath: String?): String? = filePath
            ?.let { MimeTypeMap.getSingleton() }
            ?.getMimeTypeFromExtension(getFileExtension(filePath))

    /**
     * Empty strings are rejected, "image/png" passes and "text/plain" does not.
     */
    override fun isImage(mimeType: String?): Boolean = mimeType != null
            && mimeType.isNotEmpty()
            && mimeType.startsWith(IMAGE_CONTENT_TYPE)

    override fun getExtensionFromMimeType(mimeType: String?): String? = mimeType
            ?.let { MimeTypeMap.getSingleton() }
            ?.getExtensionFromMimeType(mimeType)

    override fun getFileExtension(filePath: String?): String? = filePath
            ?.let { MimeTypeMap.getFileExtensionFromUrl(filePath) }
}

private const val IMAGE_CONTENT_TYPE = "image/"
