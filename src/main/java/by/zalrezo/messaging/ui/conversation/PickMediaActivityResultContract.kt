/*
 * Launches the system document picker for the given MIME types and turns its result into a list of
 * picked URIs. The input array feeds both the intent type and EXTRA_MIME_TYPES, and multiple
 * selection is allowed. An empty array skips the launch and yields null at once, and a result
 * other than RESULT_OK also yields null.
 */
package by.zalrezo.messaging.ui.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickMediaActivityResultContract :
    ActivityResultContract<Array<String>, List<Uri>?>() {

    override fun createIntent(context: Context, input: Array<String>) =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input.joinToString(","))
            .addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<List<Uri>?>? {
        return when {
            // Empty input returns null without starting the picker; any other input returns null
            // here, so the picker is launched.
            input.isEmpty() -> SynchronousResult(null)
            else -> null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? =
        if (resultCode != Activity.RESULT_OK) {
            null
        } else {
            // Collects the single picked uri as well as every uri of a multiple selection
            mutableListOf<Uri>().apply {
                // A result with neither data nor clip data gives an empty list rather than null.
                intent?.data?.let { add(it) }
                intent?.getClipData()?.apply {
                    repeat(itemCount) {
                        add(getItemAt(it).uri)
                    }
                }
            }
        }
}
