/*
 * Immutable record of one ad's display data: optional image, prices in three currencies, status,
 * and flags for showing the price and feedback.
 */
package by.zalrezo.messaging.base.database.entities

import by.zalrezo.messaging.base.backend.entity.AdInfoStatus

data class AdEntity(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val priceByn: String?,
    val priceEur: String?,
    val priceUsd: String?,
    val remunerationType: String?,
    val status: AdInfoStatus?,
    val showPrice: Boolean,
    val showSendFeedback: Boolean
) {

    companion object
}
