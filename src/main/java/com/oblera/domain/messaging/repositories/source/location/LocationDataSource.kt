package com.oblera.domain.messaging.repositories.source.location

import com.oblera.domain.messaging.repositories.model.dto.LocationAddressDTO
import io.reactivex.Observable

/**
 * A source of the address at a position ("lat,lng"), as LocationRepository queries it.
 */
interface LocationDataSource {
    fun getLocation(latLng: String): Observable<LocationAddressDTO>
}
