package by.zalrezo.solranor.ui.adinsertion

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.ImageColumns
import java.io.File

/**
 * The device's photos as its media store answers them to the photo picker, for the job tests (Robolectric has no
 * media store): one JPEG [file], in the album "Camera".
 */
class DevicePhotos : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val photo = file!!
        val values = mapOf(
            ImageColumns._ID to 1L, ImageColumns.DATE_TAKEN to photo.lastModified(), ImageColumns.BUCKET_ID to 1L,
            ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.MIME_TYPE to "image/jpeg",
            ImageColumns.DISPLAY_NAME to photo.name, ImageColumns.SIZE to photo.length(), ImageColumns.ORIENTATION to 0,
        )
        val columns = projection ?: values.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file!!, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/jpeg"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** The one photo on the device. */
        var file: File? = null
    }
}
