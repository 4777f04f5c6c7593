/*
 * Takes each upstream value as a Filter and branches on the view model's booking-query check. A
 * general query emits the filter with the query applied, plus a promo label for the
 * promo-selection sources. A booking query instead updates the booking filter, reloads the listing
 * and emits Unit.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.promoselection.AdvertsPromoSelection
import by.zalrezo.filter.Filter
import by.zalrezo.mediator.api.ListingFeatureApi
import kotlinx.coroutines.flow.FlowCollector

class UpdateGeneralListingMapCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ListingContentVM,
    private val query: String,
    private val source: ListingFeatureApi.Source
) : FlowCollector<T> {
    public override suspend fun emit(`value`: T) {
        // Each upstream value must be a Filter; any other value throws ClassCastException before
        // anything is emitted.
        val filter: Filter = value as Filter
        // Booking queries update the booking filter instead of the general filter
        if (!this.viewModel.isBookingQuery(this.query)) {
            // Only the two promo-selection sources get a label, and it stays null when the toggle
            // value or its label is null; for example, POPULAR_CATEGORIES_PROMO_SELECTION with no
            // toggle value gives null.
            val promoSelectionText: String? =
                if ((this.source === ListingFeatureApi.Source.POPULAR_CATEGORIES_PROMO_SELECTION)
                        || (this.source === ListingFeatureApi.Source.PROMO_SELECTION_BANNER)) {
                    val promoSelection: AdvertsPromoSelection? = FeatureToggles.ADVERTS_PROMO_SELECTION.value
                    promoSelection?.label?.let {
                        localizeString(
                            it,
                            this.viewModel.context
                        )
                    }
                }
            else null
            this.downstream.emit(
                filter.applyQuery(
                    this.query,
                    promoSelectionLabel = promoSelectionText
                )
            )
        } else {
            // The booking filter is updated from the query before the reload, and Unit is emitted
            // afterwards, so downstream still gets one value for each upstream filter.
            this.viewModel.updateBookingFilterUseCase.updateFilterFromQuery(this.query)
            this.viewModel.reloadListing()
            this.downstream.emit(Unit)
        }
    }
}
