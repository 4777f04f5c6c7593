/*
 * Reverse-geocodes a coordinate into a full address line and a short display name, emitted as one
 * LocationAddress.
 */
package com.oblera.domain.messaging.ui.actions

import android.location.Address
import android.location.Geocoder

import com.oblera.domain.messaging.model.LocationAddress

import io.reactivex.Observable

class GenerateLocationAddress {

    fun execute(geoCoder: Geocoder, latitude: Double, longitude: Double): Observable<LocationAddress> {
        // fromCallable defers the blocking lookup until subscription and asks for at most one
        // result; an exception thrown there reaches the subscriber as an error.
        return Observable.fromCallable { geoCoder.getFromLocation(latitude, longitude, 1) }
                .map { addresses ->
                    val firstAddress: Address = addresses.firstOrNull() ?: throw IndexOutOfBoundsException()

                    val formattedAddress: String = firstAddress.getAddressLine(0)

                    val streetName: String = firstAddress.thoroughfare ?: ""
                    val houseNumber: String = firstAddress.subThoroughfare?.let {
                        ", $it"
                    } ?: ""
                    val featureName: String = firstAddress.featureName ?: ""
                    val countryName: String = firstAddress.countryName ?: ""

                    // The short name falls back in order to street plus house number, then feature
                    // name, then country, e.g. street "Main St" with number "5" gives "Main St,
                    // 5".
                    val locationName: String = "$streetName$houseNumber".ifEmpty {
                        if (featureName.isNotEmpty()) {
                            featureName
                        } else {
                            countryName
                        }
                    }

                    LocationAddress(formattedAddress = formattedAddress, shortAddress = locationName)
                }
    }
}
