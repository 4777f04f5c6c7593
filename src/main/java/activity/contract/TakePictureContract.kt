/*
 * Builds an image-capture Intent that writes its output to the given Uri, and reports success as a
 * Boolean taken from the result code.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

open class TakePictureContract : ResultContract<Uri, Boolean>() {

    override fun createIntent(context: Context, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
            .apply {
                // These flags give the handling app read and write access to the output Uri passed
                // in EXTRA_OUTPUT.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
    }

    /**
     * Because this override is final and returns null, subclasses can still change createIntent
     * but cannot supply a synchronous result.
     */
    final override fun getSynchronousResult(
        context: Context,
        input: Uri
    ): SynchronousResult<Boolean>? = null

    final override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK counts as success, and the returned Intent is ignored.
        return resultCode == Activity.RESULT_OK
    }
}
