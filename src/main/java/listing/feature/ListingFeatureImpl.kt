/*
 * Implements ListingFeatureApi by passing each call on to the listing screens. The two fragment
 * calls act only when the fragment is a ListingContentFragment. The intent and fragment factories
 * delegate to ListingActivity.createIntent and ListingContentFragment.newInstance.
 */
package listing.feature

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.re.listing.ui.ListingActivity
import by.zalrezo.re.listing.ui.ListingContentFragment

class ListingFeatureImpl : ListingFeatureApi {
    override fun openListing(fragment: Fragment) {
        // Any other fragment type is ignored, so nothing refreshes and the caller gets no signal
        // of that.
        if (fragment is ListingContentFragment) {
            fragment.refreshListing()
        }
    }

    override fun openListingWithSource(
        fragment: Fragment,
        query: String,
        source: ListingFeatureApi.Source,
    ) {
        if (fragment is ListingContentFragment) {
            fragment.setQuery(query, source)
        }
    }

    override fun createListingIntent(context: Context, query: String, title: String): Intent {
        // Tagged Source.OTHER, which marks a general listing launch and not a saved search.
        return ListingActivity.createIntent(context, query, title, ListingActivity.Source.OTHER)
    }

    override fun listingFragment(query: String?): Fragment {
        // A null query is passed to newInstance unchanged.
        return ListingContentFragment.newInstance(query)
    }

    /**
     * Differs from createListingIntent only in the Source passed, which lets ListingActivity tell a saved
     * search apart.
     */
    override fun createListingShortcutIntent(context: Context, query: String, title: String): Intent {
        return ListingActivity.createIntent(context, query, title, ListingActivity.Source.SAVED_SEARCH)
    }
}
