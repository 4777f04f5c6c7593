/*
 * Turns a deep-link action into the activation intent from mediator.activationNavigator, carrying
 * the "ac" code; open starts it only when createIntent returns one.
 */
package app.deeplink.account

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

/**
 * Opens the password screen with the activation code of the "ac" param; no intent without one.
 */
class OpenResetPasswordAction(actionData: ActionData) : ActionHandler(actionData) {

    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        createIntent(context)?.let { context.startActivity(it) }
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openResetPassword(this)
        // A missing key gives null and no intent; a value of another type throws
        // ClassCastException here, since as String? is not a safe cast.
        val activationCode = actionData.params[ACTIVATION_CODE] as String? ?: return null
        return mediator.activationNavigator.createActivationIntent(context, activationCode)
    }

    companion object {
        private const val ACTIVATION_CODE = "ac"
    }
}
