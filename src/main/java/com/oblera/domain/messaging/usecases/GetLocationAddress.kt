package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.LocationAgent
import com.oblera.domain.messaging.model.LocationAddress
import io.reactivex.Observable

/**
 * The address at a position ("lat,lng") from the geocoding service; LocationPresenter falls back
 * to it when the device's Geocoder fails.
 */
class GetLocationAddress(private val locationAgent: LocationAgent) {
    fun execute(latLng: String): Observable<LocationAddress> = locationAgent.getLocation(latLng)
}
