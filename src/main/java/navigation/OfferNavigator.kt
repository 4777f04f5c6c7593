package navigation

/**
 * Offer navigation exposed through FeatureProvider.offerNavigator.
 */
interface OfferNavigator
