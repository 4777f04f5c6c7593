/*
 * Satisfies UrlIntentProvider by delegating every URL to DeeplinksActivity's intent factory. The
 * URL is not inspected or filtered here, so routing decisions happen in that activity.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.UrlIntentProvider
import by.zalrezo.deeplinks.ui.DeeplinksActivity

class DeeplinkIntentResolver : UrlIntentProvider {

    override fun createIntent(context: Context, url: Uri): Intent {
        return DeeplinksActivity.createIntent(context, url)
    }
}
