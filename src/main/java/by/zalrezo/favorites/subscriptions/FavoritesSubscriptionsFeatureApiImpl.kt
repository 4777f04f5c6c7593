package by.zalrezo.favorites.subscriptions

import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsFragment
import by.zalrezo.re.mediator.api.FavoritesSubscriptionsFeatureApi

class FavoritesSubscriptionsFeatureApiImpl : FavoritesSubscriptionsFeatureApi {

    /**
     * Each call returns a new fragment instance.
     */
    override fun favoritesSubscriptionsFragment() = FavoritesSubscriptionsFragment.create()
}
