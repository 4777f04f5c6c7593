/*
 * Turns a deep-link action into the e-mail change verification intent from
 * mediator.personalDataNavigator; open starts it only when createIntent returns one.
 */
package app.deeplink.account

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

/**
 * Opens the e-mail change verification with the "token" param; no intent without one.
 */
class EmailChangeAction(actionData: ActionData) : ActionHandler(actionData) {

    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        createIntent(context)?.let { context.startActivity(it) }
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openChangeEmailVerification(this)
        // as? String turns both a missing key and a non-string value into null, so createIntent
        // returns null and open starts nothing.
        val token = actionData.params[KEY_TOKEN] as? String ?: return null
        return mediator.personalDataNavigator.createTokenIntent(context, token)
    }

    companion object {
        private const val KEY_TOKEN = "token"
    }
}
