package by.zalrezo.solranor.ui.adinsertion

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns
import android.view.View
import by.zalrezo.app.ProgramRun
import by.zalrezo.photopicker.ui.PhotoPickerActivity
import by.zalrezo.photopicker.R as PickerR
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The device's photos as its media store answers them to the photo picker, for the job tests (Robolectric has no
 * media store): one JPEG [file], in the album "Camera". [pick] is the user's pick of it in the photo picker.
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

        /**
         * Puts one photo on the device (a JPEG of 400x300 noise, so that it keeps its size once compressed) and grants
         * the storage permission as the user does; [openPicker] opens the photo picker from [form] as its screen
         * does, the photo is picked there and the picker's answer is handed back to [form].
         */
        fun pick(form: Activity, openPicker: () -> Unit) {
            val image = BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB)
            val random = java.util.Random(1)
            for (x in 0 until 400) for (y in 0 until 300) image.setRGB(x, y, random.nextInt())
            file = File.createTempFile("photo", ".jpg").also { ImageIO.write(image, "jpg", it) }
            Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
            shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            shadowOf(form).clearNextStartedActivities()
            openPicker()
            assertTrue("the photo picker opens", ProgramRun.idleUntil { shadowOf(form).peekNextStartedActivityForResult() != null })
            val request = shadowOf(form).nextStartedActivityForResult
            val picker = ProgramRun.open<PhotoPickerActivity>(request.intent)
            val cell = { picker.findViewById<View>(PickerR.id.photos).findViewById<View>(PickerR.id.photo) }
            assertTrue("the picker shows the photo", ProgramRun.idleUntil(30) { cell() != null })
            cell()!!.performClick()
            val load = picker.findViewById<View>(PickerR.id.loadbutton)
            assertTrue(ProgramRun.idleUntil { load.isShown })
            load.performClick()
            assertTrue(ProgramRun.idleUntil { picker.isFinishing })
            shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
    }
}
