package by.zalrezo.feature.delivery.backend.entity.data

import q10.g
import q10.i_2

@i_2(generateAdapter = true)
data class Seller(
    @g(name = "delivery_max_weight") val deliveryMaxWeight: String,
    @g(name = "delivery_max_height") val deliveryMaxHeight: String,
    @g(name = "delivery_cost_pickup") val deliveryCostPickup: String,
    @g(name = "delivery_cost_courier") val deliveryCostCourier: String,
    @g(name = "pickup_cost_courier") val pickupCostCourier: String,
    @g(name = "delivery_cost_money_transfer") val deliveryCostMoneyTransfer: String,
    @g(name = "postal_cost_money_transfer") val postalCostMoneyTransfer: String
)
