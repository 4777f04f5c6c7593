package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds an email and hands it to the user's email app; nothing is sent until the user sends it
 * there. ACTION_SENDTO with a mailto URI limits the handlers to email apps.
 */
class EmailComposer private constructor(private val context: Context) {

    private var subject: String? = null
    private var to: String? = null
    private var body: String? = null

    fun subject(subject: String): EmailComposer = apply { this.subject = subject }

    fun to(address: String): EmailComposer = apply { this.to = address }

    fun body(body: String): EmailComposer = apply { this.body = body }

    /**
     * Does nothing when no email app can take the message.
     */
    fun send() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            to?.let { putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
            // Started from a non-activity context, the email app needs a task of its own.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        fun create(context: Context): EmailComposer = EmailComposer(context)
    }
}
