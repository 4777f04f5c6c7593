/*
 * Pairs advert insertion data with a flag saying whether delivery is enabled.
 */
package by.zalrezo.solranor.interactor

import by.zalrezo.solranor.backend.entity.AdvertInsertionData

data class AdvertInsertionResult(
    val data: AdvertInsertionData,
    val isDeliveryEnabled: Boolean
)
