/*
 * Mutable data class that carries one ad listing's uuid, image, prices, title and currency for the
 * carousel.
 */
package com.oblera.android.rocket.northstarui.components.carousel

data class AdListing(
    override var uuid: String,
    override var image: String,
    override var price: String,
    override var localizedPrice: String,
    override var title: String,
    override var currency: String
) : AdListingItemInterface
