/*
 * Reduces a location response to the first result's formatted address and its address components,
 * throwing when either the results or the components are missing.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResult
import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResultAddressComponentItem
import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResultItem
import com.oblera.domain.messaging.repositories.model.dto.LocationAddressDTO
import io.reactivex.functions.Function

class LocationAddressDTOMapper : Function<LocationApiResult, LocationAddressDTO> {
    override fun apply(locationApiResult: LocationApiResult): LocationAddressDTO {
        // A null or empty result list throws IllegalStateException instead of returning a partial
        // DTO.
        if (locationApiResult.results == null || locationApiResult.results.isEmpty()) {
            throw IllegalStateException("LocationApiResult is getting invalid response")
        }
        // Only the first result is read; any later results are ignored.
        val locationApiResultItem = locationApiResult.results[0] as LocationApiResultItem
        val address = locationApiResultItem.formattedAddress
        // A first result without address components throws with the same message, so both failures
        // look alike to a caller.
        if (locationApiResultItem.locationApiResultAddressComponentItem == null ||
                locationApiResultItem.locationApiResultAddressComponentItem.isEmpty()) {
            throw IllegalStateException("LocationApiResult is getting invalid response")
        }
        val addressComponents: List<LocationApiResultAddressComponentItem> =
                locationApiResultItem.locationApiResultAddressComponentItem

        return LocationAddressDTO(address, addressComponents)
    }
}
