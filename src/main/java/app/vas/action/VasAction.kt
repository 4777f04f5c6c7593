/*
 * Opens a paid-service screen described by an ActionData. createIntent first reports the action to
 * the feature's handleVasAction, then reads the vas_type, ad_id and source params to pick a
 * navigator intent. The injected mediator must be set before any intent is built.
 */
package app.vas.action

import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import vastype.VasTypeParser
import actions.ActionHandler
import by.zalrezo.mediator.api.vas.fromSourceName
import by.zalrezo.sharedmodels.entity.ActionData
import javax.inject.Inject

class VasAction(actionData: ActionData) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        val intent = createIntent(context)
        // No activity is started when no intent could be built.
        intent?.let {
            context.startActivity(it)
        }
    }


    override fun createIntent(context: Context): Intent? {
        createFeature(context).handleVasAction(this)

        val vasType = actionData.params["vas_type"] as String
        val adId = actionData.params["ad_id"] as? String
        // ad_id is null when it is absent or not numeric.
        val adIdNum = adId?.let { it.toLongOrNull() }

        val source = actionData.params["source"] as? String
        val sourceEnum = source.fromSourceName()

        // wallet_refill goes straight to the wallet screen. Other types must parse through
        // VasTypeParser, or the result is null; any exception from the navigator also becomes
        // null.
        return if (vasType == "wallet_refill") {
            mediator.vasNavigator.wallet(context)
        } else {
            VasTypeParser.parse(vasType)?.let {
                try {
                    mediator.vasNavigator.intent(context, it, adIdNum, comesFrom = sourceEnum)
                } catch (e: Exception) {
                    null
                }

            }
        }

    }

    companion object
}
