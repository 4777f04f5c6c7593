/*
 * Supplies the favorites container and its three tab Fragments. selectTab switches a given
 * container to the tab named by one of the Tab keys.
 */
package by.zalrezo.re.mediator.api

import androidx.fragment.app.Fragment

interface FavoritesFeatureApi {

    fun favoritesFragment(): Fragment

    fun showFavoriteAdvertsFragment(): Fragment

    fun showFavoriteSearchesFragment(): Fragment

    fun showFavoriteSubscriptionsFragment(): Fragment

    fun selectTab(fragment: Fragment, tab: String?)

    /**
     * These keys are lowercase, while MainFeatureApi.FavoritesTab uses different uppercase
     * strings, so the two sets are not interchangeable.
     */
    object Tab {
        const val ADS = "ads"
        const val SEARCHES = "searches"
        const val SUBSCRIPTIONS = "subscriptions"
    }
}
