/*
 * Implements the mediator's listing API by delegating to ListingContentFragment and
 * ListingActivity. One method returns an embeddable listing fragment, one pushes a new query into
 * a fragment already created, and three build intents for the listing activity that differ only in
 * title and source tag.
 */
package by.zalrezo.re.listing

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import by.zalrezo.re.listing.ui.ListingActivity
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.re.mediator.api.ListingFeatureApi

class ListingFeatureApiImpl : ListingFeatureApi {
    override fun generalListingFragment(query: String?): Fragment {
        return ListingContentFragment.generalListing(query)
    }

    /**
     * A fragment of any other type, or an empty query, is silently ignored, so the shown listing
     * keeps its current query.
     */
    override fun changeQuery(fragment: Fragment, query: String) {
        if (fragment is ListingContentFragment) {
            if (!query.isNullOrEmpty())
                fragment.updateGeneralListing(query)
        }
    }

    override fun customListing(context: Context, query: String?, title: String?): Intent {
        return ListingActivity.createIntent(context, query, title, ListingActivity.Source.OTHER)
    }

    override fun savedSearchListing(context: Context, query: String, title: String): Intent {
        return ListingActivity.createIntent(
            context,
            query,
            title,
            ListingActivity.Source.SAVED_SEARCH
        )
    }

    override fun generalListing(context: Context, query: String?): Intent {
        return ListingActivity.general(context, query)
    }
}
