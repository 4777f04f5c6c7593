/*
 * Turns a byte count into a localized size label. It picks the megabyte or the kilobyte string
 * resource and fills it with the size divided by 1,000,000 or by 1,000, formatted to two decimals
 * in the default locale.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import android.annotation.SuppressLint
import by.zalrezo.resources.R
import app.resources.StringProvider

@SuppressLint("DefaultLocale")
class AttachmentSizeFormatter(private val resources: StringProvider) {

    fun formatSize(size: Int): String {

        // The check is strict: exactly 1,000,000 bytes takes the kilobyte branch and shows
        // 1000.00, while 2,500,000 shows 2.50 megabytes.
        if (size > 1_000_000) {
            return resources.getFormattedString(
                R.string.mes_conversation_attachment_document_size_mb,
                String.format("%.2f", size.toFloat() / 1_000_000)
            )
        }

        return resources.getFormattedString(
            R.string.mes_conversation_attachment_document_size_kb,
            String.format("%.2f", size.toFloat() / 1_000)
        )
    }

    companion object
}
