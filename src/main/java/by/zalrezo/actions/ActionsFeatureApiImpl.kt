/*
 * Implements ActionsFeatureApi by handing every call to ActionsFactory. Each method builds its own
 * fresh Action, so a support check, an intent and an execution share no state.
 */
package by.zalrezo.actions

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.ActionsFeatureApi
import by.zalrezo.sharedmodels.entity.ActionData

class ActionsFeatureApiImpl : ActionsFeatureApi {
    override fun isSupportedAction(actionData: ActionData): Boolean {
        // Only the type string is checked, not the params. An action reported as supported may
        // still build no intent and do nothing on execute.
        return ActionsFactory.getAction(actionData) != null
    }

    override fun execute(actionData: ActionData, context: Context) {
        ActionsFactory.getAction(actionData)?.execute(context)
    }

    override fun intent(actionData: ActionData, context: Context): Intent? {
        return ActionsFactory.getAction(actionData)?.intent(context)
    }

    override fun parse(actionJson: String): ActionData? {
        return ActionsFactory.parseAction(actionJson)
    }
}
