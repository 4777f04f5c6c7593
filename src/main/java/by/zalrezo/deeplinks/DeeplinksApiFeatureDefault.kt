/*
 * Gives the mediator's deeplinks API an intent for DeeplinksActivity built from the context and
 * URL; it returns the intent and does not start it.
 */
package by.zalrezo.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

import by.zalrezo.deeplinks.ui.DeeplinksActivity
import by.zalrezo.re.mediator.api.DeeplinksFeatureApi

class DeeplinksApiFeatureDefault : DeeplinksFeatureApi {
    override fun startDeeplink(context: Context, url: Uri): Intent {
        return DeeplinksActivity.createIntent(context, url)
    }
}
