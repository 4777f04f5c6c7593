/*
 * Builds an advert edit intent from the action's parameters and launches it. open starts an
 * activity only when createIntent returns an intent, which needs an ad_id that parses as a Long.
 */
package app.action

import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import actions.ActionHandler
import by.zalrezo.sharedmodels.entity.ActionData

class AdvertDetailAction(actionData: ActionData) : ActionHandler(actionData) {
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        createIntent(context)?.let {
            context.startActivity(it)
        }
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).handleAdvertEditAction(this)
        // The value's string form must parse, so "42" or 42 gives 42L, while "abc" or a missing
        // key gives null.
        val advertId = actionData.params["ad_id"]?.toString()?.toLongOrNull()
        // list_id is optional and falls back to 0
        val listId = actionData.params["list_id"]?.toString()?.toLongOrNull() ?: 0L
        // mediator is read only in this branch, so it must be assigned before an id is present or
        // the lateinit access throws.
        return if (advertId != null) {
            mediator.adInsertionNavigator.createEditIntent(context, advertId, isForInstallment = false, listId)
        } else {
            null
        }
    }
}
