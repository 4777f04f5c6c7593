/*
 * Puts plain text on the system clipboard as the primary clip, replacing what was there, under the
 * label main by default.
 */
package by.zalrezo.re.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object Clipboard {

    fun copyToClipboard(
        context: Context,
        text: String,
        label: String = "main"
    ) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(
                ClipData.newPlainText(label, text)
            )
    }
}
