/*
 * Hands a link or phone number to another app, and falls back to copying it to the clipboard with
 * a toast when no app resolves the intent or starting it throws. The copy paths go through
 * ToastHelper.showText with the clip labels "link" and "phone".
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import by.zalrezo.resources.R
import logging.ErrorLogger

object ContactActions {
    fun copyLink(context: Context, link: String) {
        ToastHelper.showText(context, link, context.getString(R.string.link_copied), "link")
    }

    fun copyPhone(context: Context, phone: String) {
        ToastHelper.showText(context, phone, context.getString(R.string.phone_number_copied), "phone")
    }

    fun shareLink(context: Context, link: String, title: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)

            // The check runs on the plain send intent, and both a missing handler and a failed
            // chooser launch end in the same copy fallback.
            if (resolveActivity(context.packageManager) != null) {
                try {
                    context.startActivity(Intent.createChooser(this, title))
                } catch (e: Throwable) {
                    ErrorLogger.logError(e)
                    copyLink(context, link)
                }
            } else {
                copyLink(context, link)
            }
        }
    }

    fun dialPhone(context: Context, phone: String) {
        Intent(Intent.ACTION_DIAL).apply {
            // The number goes into the tel: URI as given, with no escaping.
            data = Uri.parse("tel:$phone")
            if (resolveActivity(context.packageManager) != null) {
                try {
                    context.startActivity(this)
                } catch (e: Throwable) {
                    ErrorLogger.logError(e)
                    copyPhone(context, phone)
                }
            } else {
                copyPhone(context, phone)
            }
        }
    }
}
