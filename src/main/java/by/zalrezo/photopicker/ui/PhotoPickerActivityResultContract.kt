/*
 * Launches the photo picker for an Int input and returns the picked Uris, or null. Zero or below
 * is answered at once with null and no activity starts; otherwise a result is read only when the
 * picker returns RESULT_OK with an intent.
 */
package by.zalrezo.photopicker.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PhotoPickerActivityResultContract : ActivityResultContract<Int, List<Uri>?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return PhotoPickerActivity.createIntent(context, input)
    }

    override fun getSynchronousResult(context: Context, input: Int): SynchronousResult<List<Uri>?>? {
        return if (input > 0) {
            null
        } else {
            SynchronousResult(null)
        }

    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        return when {
            resultCode == RESULT_OK && intent != null -> PhotoPickerActivity.getResult(intent)
            else -> null
        }
    }
}
