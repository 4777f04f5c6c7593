/*
 * Turns an action JSON string into ActionData, then either handles it in a Context or builds an
 * Intent for it.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.ActionData

interface ActionDataRouter {

    fun parse(actionJson: String): ActionData?

    fun canHandle(actionData: ActionData): Boolean

    fun handle(actionData: ActionData, context: Context)

    /**
     * The result is nullable, so callers must cope with getting no Intent.
     */
    fun createIntent(actionData: ActionData, context: Context): Intent?
}
