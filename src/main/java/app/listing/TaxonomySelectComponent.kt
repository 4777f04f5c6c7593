/*
 * Declares a component whose Factory takes the ListingFeatureDependencies imported from
 * app.listing.di, not the interface of that name in this package. The component injects
 * SelectExternalBottomSheet.
 */
package app.listing

import app.listing.di.ListingFeatureDependencies
import by.zalrezo.feature.taxonomy.widget.external.SelectExternalBottomSheet

interface TaxonomySelectComponent {

    interface Factory {
        fun create(listingFeatureDependencies: ListingFeatureDependencies): TaxonomySelectComponent
    }

    fun inject(bottomSheetSelectExternalFragment: SelectExternalBottomSheet)
}
