/*
 * Builds an Intent for a given Uri and Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

interface UrlIntentProvider {
    fun createIntent(context: Context, url: Uri): Intent
}
