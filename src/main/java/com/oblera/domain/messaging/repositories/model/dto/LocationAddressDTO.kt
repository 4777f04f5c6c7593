package com.oblera.domain.messaging.repositories.model.dto

import com.fenlelia.messaging.core.location.data.datasource.dto.LocationApiResultAddressComponentItem

/**
 * The first geocoding result: its formatted address and its address components, as
 * LocationAddressDTOMapper takes them from the reply.
 */
data class LocationAddressDTO(
    val formattedAddress: String?,
    val addressComponents: List<LocationApiResultAddressComponentItem>
)
