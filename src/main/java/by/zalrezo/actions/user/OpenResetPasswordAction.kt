/*
 * Asks the mediator's authorization API for a reset-password intent built from the "ac" parameter,
 * and execute starts it if one is returned. Injection comes first because mediator is used right
 * after.
 */
package by.zalrezo.actions.user

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenResetPasswordAction(actionData: ActionData) : Action(actionData) {

    @Inject
    lateinit var mediator: Mediator

    companion object {
        private const val ACTIVATION_CODE = "ac"
    }

    override fun intent(context: Context): Intent? {
        getActionsFeatureComponent(context).inject(this)
        // The nullable cast lets a missing value through as null but throws for a non-String
        // value, and an empty string still reaches resetPassword.
        val actCode: String? = actionData.params[ACTIVATION_CODE] as String?

        if (actCode != null) {
            return mediator.authorization().resetPassword(context, actCode)
        }
        return null
    }

    override fun execute(context: Context) {
        intent(context)?.also { context.startActivity(it) }
    }
}
