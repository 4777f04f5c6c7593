/*
 * Turns an account deep link into a profile screen: createIntent first reports the action through
 * the feature built for the context, then reads account_id and asks the injected profile navigator
 * for an intent, which open starts when one exists.
 */
package app.deeplink.action

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.ActionData
import actions.ActionHandler
import app.mediator.FeatureProvider
import javax.inject.Inject

class AccountAction(
    actionData: ActionData
) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        // This call comes before the parameter check, so it runs even when the link has no account
        // id.
        createFeature(context).openUserAdverts(this)
        val accountId = actionData.params[PARAM_ACCOUNT_ID]?.toString() ?: return null
        return mediator.userProfileNavigator.createProfileIntent(context, accountId)
    }

    companion object {
        private const val PARAM_ACCOUNT_ID = "account_id"
    }
}
