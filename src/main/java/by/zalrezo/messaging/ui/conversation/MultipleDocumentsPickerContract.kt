/*
 * Activity result contract that opens the system document picker for multiple files, filtered by
 * the given MIME types, and returns the chosen URIs.
 */
package by.zalrezo.messaging.ui.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class MultipleDocumentsPickerContract : ActivityResultContract<Array<String>, List<Uri>?>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input.joinToString(","))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<List<Uri>?>? =
        if (input.isEmpty()) SynchronousResult(null) else null

    @Suppress("ReplaceNullCheckWithIsNullCallCheck")
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? = when {
        resultCode != Activity.RESULT_OK -> null
        else -> {
            val uris = mutableListOf<Uri>()
            // A single pick may arrive in data and several in clipData, so both are collected; a
            // canceled result gives null, while OK with no intent gives an empty list.
            intent?.data?.let { uris.add(it) }
            intent?.clipData?.let {
                for (i in 0 until it.itemCount) {
                    uris.add(it.getItemAt(i).uri)
                }
            }

            uris
        }
    }

}
