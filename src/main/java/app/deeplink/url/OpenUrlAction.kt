package app.deeplink.url

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

/**
 * Opens the "url" param of the action; gives no intent when it is missing, empty or not a string.
 */
class OpenUrlAction(actionData: ActionData) : ActionHandler(actionData) {

    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        createIntent(context)?.let { context.startActivity(it) }
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openUrl(this)
        val url = actionData.params[KEY_URL] as? String
        if (url.isNullOrEmpty()) return null
        return mediator.urlIntentProvider.createIntent(context, Uri.parse(url))
    }

    companion object {
        private const val KEY_URL = "url"
    }
}
