/*
 * Starts the dialer or a share chooser when some activity can handle the intent. Otherwise it
 * copies the text with Clipboard.copyToClipboard and shows a short toast. Both public methods use
 * canResolveIntent as their check.
 */
package by.zalrezo.re.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import by.zalrezo.re.core.R

object Intents {

    fun startCallOrCopyToClipboard(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            data = Uri.parse("tel:$phone")
        }

        if (canResolveIntent(context, intent)) {
            context.startActivity(intent)
        } else {
            Clipboard.copyToClipboard(context, phone, "phone")
            Toast.makeText(context, R.string.phone_number_copied, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareLink(context: Context, link: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }

        if (canResolveIntent(context, intent)) {
            // The chooser shows the given title and lets the user pick the target app.
            context.startActivity(Intent.createChooser(intent, title))
        } else {
            Clipboard.copyToClipboard(context, link, "link")
            Toast.makeText(context, R.string.link_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        // Without a matching activity, resolveActivity gives null, which selects the clipboard
        // fallback.
        return intent.resolveActivity(context.packageManager) != null
    }

}
