package search

import navigation.OfferNavigator

/**
 * Served through FeatureProvider.offerNavigator; the interface declares no members.
 */
class SearchNavigatorImpl : OfferNavigator
