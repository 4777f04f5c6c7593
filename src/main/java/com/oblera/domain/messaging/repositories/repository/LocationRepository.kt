/*
 * Resolves a coordinate string to an address DTO by delegating straight to one location data
 * source, passing latLng unchanged.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.repositories.model.dto.LocationAddressDTO
import com.oblera.domain.messaging.repositories.source.location.LocationDataSource

import io.reactivex.Observable

class LocationRepository(private val dataSource: LocationDataSource) {

    fun getLocation(latLng: String): Observable<LocationAddressDTO> = dataSource.getLocation(latLng)
}
