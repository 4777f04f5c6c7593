/*
 * Builds listing screens from a search query, either as Intents or as a Fragment.
 * savedSearchListing is the only builder that requires both a non-null query and a non-null title.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

interface ListingFeatureApi {

    fun generalListing(context: Context, query: String?): Intent

    fun generalListingFragment(query: String?): Fragment

    fun customListing(context: Context, query: String?, title: String?): Intent

    fun savedSearchListing(context: Context, query: String, title: String): Intent

    /**
     * Changes the query of a Fragment that is already shown, such as one returned by
     * generalListingFragment.
     */
    fun changeQuery(fragment: Fragment, query: String)
}
