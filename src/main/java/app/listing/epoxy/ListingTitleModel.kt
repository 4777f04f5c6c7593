/*
 * Epoxy model that only inflates view_listing_title and binds no data.
 */
package app.listing.epoxy

import by.zalrezo.re.listing.R
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class ListingTitleModel : SimpleEpoxyModel(
    R.layout.view_listing_title
)
