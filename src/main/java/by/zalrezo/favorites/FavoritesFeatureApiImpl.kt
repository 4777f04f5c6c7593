/*
 * Implements the mediator's favourites API by creating FavoritesFragment instances for a tab and
 * by switching the tab of one already on screen. Tab names map to the same indices 0, 1 and 2 that
 * the factory calls here pass to newInstance.
 */
package by.zalrezo.favorites

import androidx.fragment.app.Fragment

import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.re.mediator.api.FavoritesFeatureApi

class FavoritesFeatureApiImpl : FavoritesFeatureApi {

    /**
     * createDefault opens the ads tab; favoritesFragment below returns this same result.
     */
    override fun showFavoriteAdvertsFragment() = FavoritesFragment.createDefault()

    override fun showFavoriteSearchesFragment() = FavoritesFragment.newInstance(1)

    override fun showFavoriteSubscriptionsFragment() = FavoritesFragment.newInstance(2)

    override fun selectTab(fragment: Fragment, tab: String?) {

        // Nothing happens unless the fragment is a FavoritesFragment and isAlive is true. A null
        // or unknown name falls back to index 0: "searches" gives 1, while "foo" gives 0.
        if (fragment is FavoritesFragment && fragment.isAlive) {
            fragment.selectTab(
                when (tab) {
                    "ads" -> 0
                    "searches" -> 1
                    "subscriptions" -> 2
                    else -> 0
                }
            )
        }
    }

    override fun favoritesFragment(): Fragment {
        return showFavoriteAdvertsFragment()
    }
}
