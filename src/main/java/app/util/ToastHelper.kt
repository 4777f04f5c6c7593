/*
 * Copies text to the clipboard and shows a short toast, keeping at most one live toast per message
 * text. toastsByText holds weak references keyed by message, so a new toast with the same text
 * cancels the earlier one first, and the map never keeps a toast alive.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

object ToastHelper {

    private val toastsByText = mutableMapOf<String, WeakReference<Toast?>>()

    fun showToast(context: Context, text: String, @StringRes messageId: Int, label: String = "main") {
        copyToClipboard(context, text, label)

        val message = context.getString(messageId)

        // A reference that is already cleared just skips the cancel before the entry is removed.
        if (toastsByText.containsKey(message)) {
            toastsByText[message]?.get()?.cancel()
            toastsByText.remove(message)
        }

        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toastsByText[message] = WeakReference(toast)
        toast.show()
    }

    /**
     * Works like showToast but takes a ready message string instead of a resource id.
     */
    fun showText(context: Context, text: String, message: String, label: String = "main") {
        copyToClipboard(context, text, label)

        if (toastsByText.containsKey(message)) {
            toastsByText[message]?.get()?.cancel()
            toastsByText.remove(message)
        }

        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toastsByText[message] = WeakReference(toast)
        toast.show()
    }

    fun copyToClipboard(context: Context, text: String, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

}
