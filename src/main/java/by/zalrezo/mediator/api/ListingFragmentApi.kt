/*
 * Contract for obtaining a listing Fragment and displaying it, optionally with a search query and
 * source.
 */
package by.zalrezo.mediator.api

import androidx.fragment.app.Fragment

interface ListingFragmentApi {
    fun getFragment(): Fragment
    fun showFragment(fragment: Fragment)
    fun showListing(fragment: Fragment, query: String, source: ListingFeatureApi.Source)
}
