/*
 * Implements ActionDataRouter by delegating every call to ActionFactory. Each of createIntent,
 * handle and canHandle builds a fresh handler. An unsupported type gives a null intent, a silent
 * no-op or false.
 */
package actions

import android.content.Context
import android.content.Intent
import app.navigation.ActionDataRouter
import by.zalrezo.sharedmodels.entity.ActionData

internal class ActionIntentResolver: ActionDataRouter {

    override fun createIntent(actionData: ActionData, context: Context): Intent? {
        return ActionFactory.createHandler(actionData)?.createIntent(context)
    }

    override fun handle(actionData: ActionData, context: Context) {
        ActionFactory.createHandler(actionData)?.open(context)
    }

    override fun canHandle(actionData: ActionData): Boolean {
        return ActionFactory.createHandler(actionData) != null
    }

    /**
     * Malformed JSON yields null, and ActionFactory has already logged the error.
     */
    override fun parse(actionJson: String): ActionData? {
        return ActionFactory.parseActionData(actionJson)
    }

}
