/*
 * Converts a backend delivery address response into a value object whose seven fields are all
 * non-null strings, so code that uses it needs no null checks after fromResponse.
 */
package app.delivery3

import by.zalrezo.delivery.legacy.backend.entity.DeliveryAddressResponse

data class DeliveryAddress(
    val fullName: String,
    val phone: String,
    val deliveryMethod: String,
    val deliveryCity: String,
    val deliveryOblast: String,
    val deliveryRegion: String,
    val deliveryOfficeId: String,
) {
    companion object {
        /**
         * Inside with(beAddress), each name on the right of = reads the response's own property,
         * and any null becomes an empty string: a missing phone, for example, gives phone = "".
         */
        fun fromResponse(beAddress: DeliveryAddressResponse) = with(beAddress) {
            DeliveryAddress(
                fullName = fullName.orEmpty(),
                phone = phone.orEmpty(),
                deliveryMethod = deliveryMethod.orEmpty(),
                deliveryCity = deliveryCity.orEmpty(),
                deliveryOblast = deliveryOblast.orEmpty(),
                deliveryRegion = deliveryRegion.orEmpty(),
                deliveryOfficeId = deliveryOfficeId.orEmpty()
            )
        }
    }
}
