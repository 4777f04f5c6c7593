package app.epoxy.models3

import by.zalrezo.market.listing.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

/**
 * The title over the recently viewed adverts of the market listing (generated model:
 * RecentAdvertsTitleViewModel); it has no attributes.
 */
@EpoxyModelClass
abstract class RecentAdvertsTitleViewModelBase : SimpleEpoxyModel(R.layout.ml_view_listing_title)
