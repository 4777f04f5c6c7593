/*
 * Builds an intent from the "tab" parameter through the mediator's tab navigator, after calling
 * openMyAds on the created feature, and starts it when one is built.
 */
package app.action2

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

class TabNavigationAction(actionData: ActionData) : ActionHandler(actionData) {
    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openMyAds(this)

        // A missing or non-string tab gives no intent.
        val tabName = actionData.params["tab"] as? String
        return mediator.tabNavigator.createIntent(context, tabName ?: return null)
    }

    /**
     * Must be assigned before open or createIntent runs, or reading it throws.
     */
    lateinit var mediator: FeatureProvider

    companion object
}
