/*
 * Epoxy model for an ad banner row. On each bind it passes the helper, blockId and divider flag to
 * ListingBannerHolder, which starts a fresh ad load. listingBannerHelper and blockId must be set
 * before bind.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import by.zalrezo.re.banner.helper.ListingBannerHelper
import by.zalrezo.re.listing.R

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ListingBannerModel : EpoxyModelWithHolder<ListingBannerHolder>() {

    lateinit var listingBannerHelper: ListingBannerHelper
    lateinit var blockId: String
    var showDivider = true

    override fun bind(holder: ListingBannerHolder) {
        super.bind(holder)
        holder.bind(listingBannerHelper, blockId, showDivider)
    }

    override fun getDefaultLayout() = R.layout.listing_banner_holder_item
}
