/*
 * Builds an ACTION_IMAGE_CAPTURE intent that tells a camera app to write into a new temp file
 * under the app's external DCIM directory, starts it, and hands that file's URI to a callback when
 * the result comes back. launchCamera stores the URI in pendingPhotoUri before starting the
 * activity, and handleActivityResult reads and then clears it, so the two calls pair up around one
 * request. saveState and restoreState carry the pending URI across recreation of the activity
 * while the camera is open.
 */
package app.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import logging.ErrorLogger
import java.io.File
import java.io.IOException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

// Launches an external camera app and delivers the resulting photo URI back to
// the caller once the camera activity returns.
//
// To integrate: call handleActivityResult() in onActivityResult() and pass a
// callback that receives the photo URI.
object PhotoCapture {

    /**
     * Created on first read of DateFormatter, not when the object is loaded.
     */
    private val dateFormatter = lazy { createFormatter() }

    /**
     * Set only by launchCamera or restoreState; null means no capture is waiting for a result.
     */
    var pendingPhotoUri: Uri? = null

    val DateFormatter: DateTimeFormatter get() = dateFormatter.value

    fun handleActivityResult(
        context: Context,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (Uri) -> Unit
    ): Boolean = when (requestCode) {
        // Any result with this request code counts as handled, even a cancelled one or one with no
        // pending URI, so the caller should not process it further.
        REQUEST_CAMERA_IMAGE_CODE -> {
            if (resultCode == Activity.RESULT_OK && pendingPhotoUri != null) {
                onSuccess(pendingPhotoUri!!)
            }
            // Cleared on every outcome so a later result cannot deliver a stale photo.
            pendingPhotoUri = null
            true
        }
        else -> false
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_PHOTO_URI, pendingPhotoUri)
    }

    fun restoreState(savedInstanceState: Bundle) {
        pendingPhotoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI)
    }

    fun launchCamera(activity: Activity) {
        // If no camera app resolves or no file can be made, nothing starts and pendingPhotoUri
        // keeps its previous value.
        val cameraInfo = prepareCameraIntent(activity) ?: return
        pendingPhotoUri = cameraInfo.second
        activity.startActivityForResult(cameraInfo.first, REQUEST_CAMERA_IMAGE_CODE)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun prepareCameraIntent(context: Context): Pair<Intent, Uri>? {
        return try {
            val mIntent = createCaptureIntent()
            // Starting an intent that no activity resolves throws ActivityNotFoundException, so
            // null is returned in that case.
            if (mIntent.resolveActivity(context.packageManager) != null) {
                val imageFile = createImageFile(context)
                if (imageFile != null) {
                    // The authority is the package name plus the suffix, so a package x.y gives
                    // x.y.imagesprovider. It has to match a provider declared by the app, or
                    // getUriForFile throws and the catch returns null.
                    val photoURI = FileProvider.getUriForFile(
                        context,
                        context.packageName + AUTHORITY,
                        imageFile
                    )
                    context.grantUriPermission(
                        CAMERA_PACKAGE,
                        photoURI,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    mIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The camera writes through the content URI, but the pair carries a file URI
                    // for the same file, and that file URI is what goes into pendingPhotoUri.
                    mIntent to Uri.fromFile(imageFile.absoluteFile)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    fun createCaptureIntent(): Intent {
        val mIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return mIntent
    }

    fun createImageFile(context: Context): File? {
        return try {
            val storageDir =
                File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), STORAGE_DIR)
            // Passes when the directory already exists or mkdirs creates it. If mkdirs fails, the
            // result is null.
            if (storageDir.exists() || storageDir.mkdirs()) {
                // createTempFile inserts a generated part between the prefix and the suffix, so
                // two captures in the same second still get distinct files.
                File.createTempFile(createFileName(), EXTENSION_PNG, storageDir)
            } else {
                null
            }
        } catch (ex: IOException) {
            ErrorLogger.log(ex)
            null
        }
    }

    fun createFileName(): String {
        // Uses the system default zone. The pattern gives day_month_year_hour_minute_second joined
        // by underscores, so the name becomes marketapp_ followed by that stamp.
        val timeStamp = DateFormatter.format(ZonedDateTime.now())
        return "${FILE_PREFIX}${timeStamp ?: ""}"
    }

    private fun createFormatter() =
        DateTimeFormatter.ofPattern("dd_MM_yyyy_HH_mm_ss")

    private const val REQUEST_CAMERA_IMAGE_CODE = 2000

    private const val AUTHORITY = ".imagesprovider"
    private const val STORAGE_DIR = "marketapp"
    private const val EXTENSION_PNG = ".png"
    private const val FILE_PREFIX = "marketapp_"
    private const val KEY_PHOTO_URI = "KEY_PHOTO_URI"
    private const val CAMERA_PACKAGE = "com.android.gallery3d"
}
