package by.zalrezo.adverts.design.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * Extension function for AdvertListingViewHolder.
 */
fun EpoxyController.advertListingViewHolder(
    modelInitializer: AdvertListingViewHolderBuilder.() -> Unit
) = AdvertListingViewHolder_().apply { modelInitializer() }.addTo(this)

/**
 * Extension function for AdvertListingVipViewHolder.
 */
fun EpoxyController.advertListingVipViewHolder(
    modelInitializer: AdvertListingVipViewHolderBuilder.() -> Unit
) = AdvertListingVipViewHolder_().apply { modelInitializer() }.addTo(this)

/**
 * Extension function for AdvertMiniGeneralViewHolder.
 */
fun EpoxyController.advertMiniGeneralViewHolder(
    modelInitializer: AdvertMiniGeneralViewHolderBuilder.() -> Unit
) = AdvertMiniGeneralViewHolder_().apply { modelInitializer() }.addTo(this)

/**
 * Extension function for AdvertMiniSpecialViewHolder.
 */
fun EpoxyController.advertMiniSpecialViewHolder(
    modelInitializer: AdvertMiniSpecialViewHolderBuilder.() -> Unit
) = AdvertMiniSpecialViewHolder_().apply { modelInitializer() }.addTo(this)
