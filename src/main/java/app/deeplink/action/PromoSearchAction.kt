/*
 * Builds a listing intent for a promo search link. createIntent reports the action through the
 * context's feature, then chooses between the market listing, the regular listing and a plain
 * titled listing from the params. Promo links carry the query to the mediator API with the promo
 * selection banner source; other links go through the listing feature API with the query and
 * title. open starts whatever createIntent returns, with no null check.
 */
package app.deeplink.action

import android.content.Context
import android.content.Intent
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.sharedmodels.entity.ActionData
import actions.ActionHandler
import app.mediator.FeatureProvider
import javax.inject.Inject

class PromoSearchAction(
    actionData: ActionData
) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        context.startActivity(createIntent(context))
    }

    override fun createIntent(context: Context): Intent {
        createFeature(context).openCustomListing(this)

        val query = actionData.params[PARAM_QUERY]?.toString()
        val title = actionData.params[PARAM_TITLE]?.toString()
        // Only the presence of a non-null promo_selection_info value matters here; the value
        // itself is never read.
        return if (actionData.params[PARAM_PROMO_SELECTION_INFO] != null) {
            // B2C queries go to the market listing, the rest to the regular one
            if (query?.contains(B2C_PARAM) == true) {
                // The check is a plain substring match, so a query "cat=5&b2c=1" lands here, while
                // a null query falls to the regular listing.
                mediator.mediatorApi.market(
                    context,
                    query,
                    ListingFeatureApi.Source.PROMO_SELECTION_BANNER
                )
            } else {
                mediator.mediatorApi.listing(
                    context,
                    query,
                    ListingFeatureApi.Source.PROMO_SELECTION_BANNER
                )
            }
        } else {
            // Missing query or title become empty strings, so this branch always receives non-null
            // text.
            mediator.listingFeatureApi
                .createListingIntent(context, query.orEmpty(), title.orEmpty())
        }
    }

    companion object {
        private const val PARAM_QUERY = "query"
        private const val PARAM_TITLE = "title"
        private const val PARAM_PROMO_SELECTION_INFO = "promo_selection_info"
        private const val B2C_PARAM = "b2c=1"
    }
}
