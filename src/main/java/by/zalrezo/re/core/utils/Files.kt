/*
 * Looks up a file's MIME type from its extension, falling back to JPEG when none is known.
 */
package by.zalrezo.re.core.utils

import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

object Files {

    private const val TYPE_JPEG = "image/jpeg"

    fun getMime(file: File): String {
        val ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        // A file without a known extension yields null here, so it reports image/jpeg.
        return if (mime.isNullOrEmpty()) TYPE_JPEG else mime
    }

}
