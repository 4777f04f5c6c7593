/*
 * Turns a picked file or content URI into an Attachment2 backed by a local copy made with
 * AttachmentFilesRepository. The MIME type is fixed for images and otherwise comes from the
 * ContentResolver. File URIs take their name and size from the file itself, while other URIs take
 * them from the first row of a provider query. The result is null when the type, query row, size
 * or input stream is unavailable.
 */
package by.zalrezo.messaging.base.data.attachments

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import ep.Attachment2
import app.core.ApplicationProvider
import q2.UriFileUtils
import java.io.File

class AttachmentResolver(private val attachmentsFilesRepository: AttachmentFilesRepository, private val appProvider: ApplicationProvider) {

    private val contentResolver: ContentResolver
        get() = appProvider.getApplication().contentResolver

    fun resolveAttachment(uri: Uri, type: AttachmentTypeResponse): Attachment2? {
        // IMAGE is always labelled "image/jpeg"; for other types, a URI with no resolvable type
        // ends the call with null.
        val mimeType = when (type) {
            AttachmentTypeResponse.IMAGE -> "image/jpeg"
            else -> contentResolver.getType(uri) ?: return null
        }

        if (uri.scheme == "file") {
            val file = UriFileUtils.getFile(uri)
            val fileCopy = copyToFile(uri, file.name) ?: return null
            // The size comes from the source file's length, truncated to Int, not from the copy.
            return Attachment2(Uri.fromFile(fileCopy), file.length().toInt(), file.name, mimeType, type)
        }
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // A missing SIZE column makes the whole result null, while a missing display name
            // falls back to "file".
            val displaySize = getSize(cursor) ?: return@use null
            val displayName = getDisplayName(cursor) ?: "file"
            val fileCopy = copyToFile(uri, displayName) ?: return@use null
            Attachment2(Uri.fromFile(fileCopy), displaySize, displayName, mimeType, type)
        }
    }

    private fun copyToFile(uri: Uri, fileName: String): File? {
        // If openInputStream returns null, no copy is made and the caller gets null.
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            attachmentsFilesRepository.saveFile(fileName, inputStream)
        }
    }

    private fun getDisplayName(cursor: Cursor): String? {
        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // getColumnIndex returns -1 when the provider does not supply the column.
        if (columnIndex == -1) return null
        return cursor.getString(columnIndex)
    }

    private fun getSize(cursor: Cursor): Int? {
        val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (columnIndex == -1) return null
        return cursor.getInt(columnIndex)
    }
}
