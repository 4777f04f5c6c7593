/*
 * Opens a user's profile from a deep link whose account_id must be numeric; createIntent reports
 * the action through the context's feature, then builds the intent from the parsed id, and open
 * starts it only when one was built.
 */
package app.deeplink.action

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.ActionData
import actions.ActionHandler
import app.mediator.FeatureProvider
import javax.inject.Inject

class AccountIdAction(
    actionData: ActionData
) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openCustomShop(this)

        val accountId = actionData.params[PARAM_ACCOUNT_ID]?.toString() ?: return null

        // The id must parse as a Long: "42" gives 42L, while "abc" or an empty string gives null,
        // so no intent is built.
        return accountId.toLongOrNull()?.let { id ->
            mediator.userProfileNavigator
                .createIntentForUser(context, id)
        }
    }

    companion object {
        private const val PARAM_ACCOUNT_ID = "account_id"
    }
}
