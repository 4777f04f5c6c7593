/*
 * Declares the listing fields; the carousel adapter reads image, price, localizedPrice and title,
 * but not uuid or currency.
 */
package com.oblera.android.rocket.northstarui.components.carousel

interface AdListingItemInterface {
    var uuid: String
    var image: String
    var price: String
    var localizedPrice: String
    var title: String
    var currency: String
}
