/*
 * Adapts PhotoPickerActivity to the Activity Result API: the input is the maximum number of photos
 * to pick, and the output is the list of picked URIs.
 */
package photopicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.photopicker.ui.PhotoPickerActivity

internal class PhotoPickerContract @JvmOverloads constructor(
    val source: ComesFrom? = null
) : ActivityResultContract<Int, List<Uri>>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return PhotoPickerActivity.createIntent(
            context = context,
            limit = input,
            source = source
        )
    }

    override fun getSynchronousResult(context: Context, input: Int): SynchronousResult<List<Uri>>? {
        // A limit of zero or less returns an empty list at once without launching the picker;
        // returning null tells the framework to launch it.
        return if (input <= 0) {
            SynchronousResult(emptyList())
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // Any result code other than RESULT_OK, or a missing result intent, gives an empty list.
        return if (resultCode == AppCompatActivity.RESULT_OK) {
            intent?.run {
                PhotoPickerActivity.getResult(this)
            } ?: emptyList()
        } else
            emptyList()
    }
}
