/*
 * Implements the mediator's subscriptions API by returning a fresh SubscriptionsFragment from its
 * create factory on each call.
 */
package by.zalrezo.favorites.subscriptions

import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment
import by.zalrezo.re.mediator.api.FavoritesSubscriptionsFeatureApi

class FavoritesSubscriptionsFeatureApiImpl : FavoritesSubscriptionsFeatureApi {

    override fun favoritesSubscriptionsFragment() = SubscriptionsFragment.create()
}
