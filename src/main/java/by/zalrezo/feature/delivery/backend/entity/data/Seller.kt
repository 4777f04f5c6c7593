/*
 * Data class that carries seven delivery limit and cost values as non-null Strings, each tied by
 * @Json to a snake_case JSON key, so Moshi reads and writes it through SellerJsonAdapter.
 */
package by.zalrezo.feature.delivery.backend.entity.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the generated SellerJsonAdapter instead of using
 * reflection, so renaming a key here means the adapter's key list must change as well.
 */
@JsonClass(generateAdapter = true)
data class Seller(
    @Json(name = "delivery_max_weight") val deliveryMaxWeight: String,
    @Json(name = "delivery_max_height") val deliveryMaxHeight: String,
    @Json(name = "delivery_cost_pickup") val deliveryCostPickup: String,
    @Json(name = "delivery_cost_courier") val deliveryCostCourier: String,
    @Json(name = "pickup_cost_courier") val pickupCostCourier: String,
    @Json(name = "delivery_cost_money_transfer") val deliveryCostMoneyTransfer: String,
    @Json(name = "postal_cost_money_transfer") val postalCostMoneyTransfer: String
)
