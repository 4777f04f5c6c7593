/*
 * Launches a camera app to capture a photo into a temporary PNG file and hands that file's Uri
 * back once the capture succeeds. takePhoto builds the capture intent, stores the target Uri in
 * the shared tempUri and starts the activity with request code 2000. onActivityResult later
 * consumes that Uri and clears it. tempUri is the only link between the two calls, so the host
 * must pass its saved state through onSavedInstanceState and onRestoreInstanceState for the Uri to
 * survive activity recreation. Failures while preparing the file or intent are logged, and nothing
 * is launched.
 */
package by.zalrezo.photopicker.utils

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

object TakePhoto {

    const val KEY_REQUEST_PHOTO = 2000
    /**
     * Uri of the file the camera was asked to write to. takePhoto sets it, and onActivityResult
     * reads and clears it. It lives in this singleton so it outlives a single call.
     */
    private var tempUri: Uri? = null
    private const val KEY_PHOTO_URI = "KEY_PHOTO_URI"

    /**
     * Created on first use. It yields day, month, year, hour, minute and second joined by
     * underscores, for temp file names.
     */
    private val DATE_FORMATTER: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(
            "dd_MM_yyyy_HH_mm_ss"
        )
    }

    /**
     * If no camera app or temp file is available, the request is null, tempUri becomes null and
     * nothing is launched.
     */
    fun takePhoto(activity: Activity) {
        val photoRequest = takePhotoLegacy(activity)
        tempUri = photoRequest?.second
        // tempUri is assigned before this check, so a failed request also clears any Uri left from
        // an earlier attempt.
        if (photoRequest == null) return
        activity.startActivityForResult(photoRequest.first, KEY_REQUEST_PHOTO)
    }

    fun onSavedInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable(KEY_PHOTO_URI, tempUri)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        tempUri = savedInstanceState.getParcelable(KEY_PHOTO_URI)
    }

    fun onActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (Uri) -> Unit
    ): Boolean {
        // Any result with request code 2000 is claimed (the method returns true) and clears
        // tempUri. onSuccess runs only for RESULT_OK with a stored Uri, so a cancelled capture
        // returns true without calling it.
        if (requestCode == KEY_REQUEST_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                tempUri?.let {
                    onSuccess(it)
                }
            }
            tempUri = null
            return true
        }
        return false
    }

    private fun takePhotoQorLater(context: Context): Pair<Intent, Uri>? {
        val resolver: ContentResolver = context.contentResolver
        var uri: Uri? = null
        try {
            val contentValues = ContentValues().apply {
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME, getTempFileName()
                )
                put(
                    MediaStore.MediaColumns.MIME_TYPE, "image/png"
                )
                put(
                    MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()
                )
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/zalrezo")
            }

            uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            return uri?.let {
                Pair(getTakePhotoIntent().putExtra(MediaStore.EXTRA_OUTPUT, it), it)
            }
        } catch (e: Exception) {
            Timber.e(e)
            deletePhotoFromMediaStore(context, uri)
            return null
        }
    }

    private fun takePhotoLegacy(context: Context): Pair<Intent, Uri>? {
        try {
            val intent = getTakePhotoIntent()
            // If no activity handles ACTION_IMAGE_CAPTURE, no file is created and null is
            // returned.
            if (intent.resolveActivity(context.packageManager) != null) {
                val photoFile = getTempPhotoFile(context)
                photoFile?.let {
                    val photoUri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".imagesprovider",
                        it
                    )

                    context.grantUriPermission(
                        "com.android.gallery3d",
                        photoUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    // On API 21 and below, the Uri is also attached as ClipData with grant flags,
                    // so the permission travels with the intent.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        intent.clipData = ClipData.newRawUri("", photoUri)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // The camera gets the FileProvider content Uri, but the caller receives a file
                    // Uri for the same file.
                    return Pair(intent, Uri.fromFile(it.absoluteFile))
                }
            }
            return null
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    private fun deletePhotoFromMediaStore(context: Context, uri: Uri?) {
        uri?.let {
            try {
                context.contentResolver.delete(
                    it,
                    null,
                    emptyArray()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun getTempPhotoFile(context: Context): File? {
        try {
            val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "zalrezo")
            // Uses a folder under the app's external DCIM directory. If the folder cannot be found
            // or created, or file creation throws IOException, null is returned.
            if (folder.exists() || folder.mkdirs()) {
                return File.createTempFile(getTempFileName(), ".png", folder)
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
        return null
    }

    private fun getTakePhotoIntent(): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * createTempFile adds its own random digits after this prefix, so two photos taken in the same
     * second still get distinct files.
     */
    private fun getTempFileName() =
        "zalrezo_" + (DATE_FORMATTER.format(ZonedDateTime.now()) ?: "")
}
