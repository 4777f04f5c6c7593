/*
 * Adapts the market listing content fragment to the listing fragment API: it creates the fragment,
 * scrolls it to the top when shown, and forwards a search query with its source to it. Both show
 * methods ignore fragments of any other type.
 */
package app.listing.bridge

import androidx.fragment.app.Fragment
import by.zalrezo.market.listing.ui.MarketListingContentFragment
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.api.ListingFragmentApi

class ListingFeatureBridge : ListingFragmentApi {

    override fun getFragment(): Fragment {
        return MarketListingContentFragment.factory.newInstance(null)
    }

    override fun showFragment(fragment: Fragment) {
        if (fragment is MarketListingContentFragment) {
            fragment.scrollToTop()
        }
    }

    override fun showListing(
        fragment: Fragment,
        query: String,
        source: ListingFeatureApi.Source
    ) {
        // An empty query leaves the fragment untouched.
        if (fragment is MarketListingContentFragment && query.isNullOrEmpty().not()) {
            fragment.applySearchQuery(query!!, source)
        }
    }
}
