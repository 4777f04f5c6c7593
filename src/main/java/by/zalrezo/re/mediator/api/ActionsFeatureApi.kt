/*
 * Turns action JSON into ActionData, which is then checked, wrapped as an Intent or run; a null
 * from parse leaves nothing to pass on.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

import by.zalrezo.sharedmodels.entity.ActionData

interface ActionsFeatureApi {
    fun parse(actionJson: String): ActionData?
    fun isSupportedAction(actionData: ActionData): Boolean
    fun intent(actionData: ActionData, context: Context): Intent?
    fun execute(actionData: ActionData, context: Context)
}
