/*
 * Routes a filtered search deep link to either the market listing or the regular listing.
 * createIntent reports the action through the context's feature, inspects the query string for
 * market markers and passes the query on unchanged; open starts the result when it is not null.
 */
package app.deeplink.action

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.ActionData
import actions.ActionHandler
import app.mediator.FeatureProvider
import javax.inject.Inject

class SearchResultsAction(
    actionData: ActionData
) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).openFilteredListing(this)

        // The cast, unlike toString, drops non-string values, so a numeric query becomes null and
        // goes to the regular listing.
        val query = actionData.params[PARAM_QUERY] as? String
        val isB2Cfound = query?.contains(B2C_PARAM) ?: false
        // The marker matches any value, so "rprc=5" or "rprc=" both count.
        val isRprc = query?.contains(RPRC_PARAM) ?: false
        // Either marker in the query routes to the market listing
        val toMarket = isB2Cfound || isRprc
        // For example "b2c=1&x=2" goes to market and "x=2" to listing.
        return if (toMarket) {
            mediator.mediatorApi.market(
                context,
                query
            )
        } else {
            mediator.mediatorApi.listing(
                context,
                query
            )
        }
    }

    companion object {
        private const val PARAM_QUERY = "query"
        private const val B2C_PARAM = "b2c=1"
        private const val RPRC_PARAM = "rprc="
    }
}
