package com.oblera.domain.messaging.model

import com.oblera.domain.messaging.repositories.model.dto.LocationAddressDTO
import io.reactivex.functions.Function

/**
 * Maps the geocoding result to the address shown. The short address is the first part of the
 * formatted address (up to its first comma: street and number), the whole of it when it has none.
 */
class LocationAddressMapper : Function<LocationAddressDTO, LocationAddress> {
    override fun apply(locationAddressDTO: LocationAddressDTO): LocationAddress {
        val formattedAddress = locationAddressDTO.formattedAddress.orEmpty()
        return LocationAddress(
            formattedAddress = formattedAddress,
            shortAddress = formattedAddress.substringBefore(',').trim()
        )
    }
}
