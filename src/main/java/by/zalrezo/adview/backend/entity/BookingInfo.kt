/*
 * Groups a booking's rate, host, rental object and day list; bestPrice and price are getters
 * forwarding to rentalObject and rate.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookingInfo(
    @Json(name = "tariff")
    val rate: BookingRate,
    @Json(name = "host")
    val host: Host,
    @Json(name = "rental_object")
    val rentalObject: RentalObject,
    @Json(name = "days")
    val days: List<Day> = listOf()
) {
    /**
     * These getters are not constructor properties, so JSON neither fills nor emits them.
     */
    val bestPrice: Price?
        get() = rentalObject.bestPrice

    val price: Long
        get() = rate.minPrice
}
