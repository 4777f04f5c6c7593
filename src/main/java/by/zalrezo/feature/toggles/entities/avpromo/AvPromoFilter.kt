package by.zalrezo.feature.toggles.entities.avpromo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every condition is optional. Several properties differ from their JSON keys, for example
 * isDeliveryEnabled maps to "isSyveTraTurnedOn", so renaming a property does not change the
 * wire format.
 */
@JsonClass(generateAdapter = true)
data class AvPromoFilter(
    @Json(name = "isZalrezoPayTurnedOn")
    val isZalrezoPayTurnedOn: Boolean? = null,
    @Json(name = "isSyveTraTurnedOn")
    val isDeliveryEnabled: Boolean? = null,
    @Json(name = "isInstallmentTurnedOn")
    val isInstallmentEnabled: Boolean? = null,
    @Json(name = "isOwner")
    val isOwner: Boolean? = null,
    @Json(name = "isBuyWithDeliveryButtonActive")
    val isBuyWithDeliveryButtonEnabled: Boolean? = null,
    @Json(name = "categories")
    val categories: List<Long>? = null,
    @Json(name = "areas")
    val areas: List<Long>? = null,
    @Json(name = "regions")
    val regions: List<Long>? = null,
    @Json(name = "priceFrom")
    val priceFrom: Double? = null,
    @Json(name = "priceTo")
    val priceTo: Double? = null
)
