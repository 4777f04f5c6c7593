package app.di.listing

import by.zalrezo.market.listing.ui.MarketListingContentFragment

/**
 * The market listing graph (built as DaggerListingComponent) from what the app graph gives
 * through [ListingDependencies].
 */
interface ListingComponent {

    fun inject(instance: MarketListingContentFragment)

    interface Builder {
        fun build(module: ListingDependencies): ListingComponent
    }
}
