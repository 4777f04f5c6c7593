/*
 * Holds a delivery recipient's contact and destination fields as non-null strings, built from a
 * backend response whose fields may be null.
 */
package by.zalrezo.delivery.model.ai.address

import by.zalrezo.delivery.backend.entity.DeliveryAddressResponse

data class DeliveryAddress(val fullName: String,
                           val phone: String,
                           val deliveryMethod: String,
                           val deliveryCity: String,
                           val deliveryOblast: String,
                           val deliveryRegion: String,
                           val deliveryOfficeId: String) {
    companion object {
        /**
         * Each null field of the response becomes an empty string, so a missing value and an empty
         * one look the same afterwards; for example, a null deliveryOfficeId gives "".
         */
        fun fromDeliveryAddressResponse(beAddress: DeliveryAddressResponse): DeliveryAddress = DeliveryAddress(
            fullName = beAddress.fullName ?: "",
            phone = beAddress.phone ?: "",
            deliveryMethod = beAddress.deliveryMethod ?: "",
            deliveryCity = beAddress.deliveryCity ?: "",
            deliveryOblast = beAddress.deliveryOblast ?: "",
            deliveryRegion = beAddress.deliveryRegion ?: "",
            deliveryOfficeId = beAddress.deliveryOfficeId ?: ""
        )
    }
}
