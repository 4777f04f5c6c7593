/*
 * Turns a coordinate into an address for display, and builds a Location to send through the Ui.
 * formatAndShowAddress first runs GenerateLocationAddress with a Geocoder. On an IOException it
 * falls back to doGetLocationAddress, which runs GetLocationAddress on a "latitude,longitude"
 * string. Both paths end in showLocationInfo or showLocationInfoError. createLocation is separate
 * from them and only checks that all three parts are present.
 */
package com.oblera.domain.messaging.ui.presenters

import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.LocationAddress
import com.oblera.domain.messaging.ui.actions.GenerateLocationAddress
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.location.model.Location
import com.oblera.domain.messaging.usecases.GetLocationAddress
import com.oblera.domain.messaging.utils.isNull
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

/**
 * Presenter to retrieve a formatted address, from a LatLng point. It creates a Location combining a LatLng, and its
 * formatted address.
 */
class LocationPresenter(private val locationAddress: GetLocationAddress,
                        private val generateLocationAddress: GenerateLocationAddress,
                        override val ui: Ui,
                        override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
                        override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<LocationPresenter.Ui> {

    override fun terminate() {
        super<Presenter>.terminate()
    }

    fun doGetLocationAddress(latLng: String) {
        // Runs through executeUseCase with the presenter's executionContext and
        // compositeDisposable, so each emitted address reaches the Ui as it arrives.
        executeUseCase(locationAddress.execute(latLng), onNext = { ui.showLocationInfo(it) },
                onError = { ui.showLocationInfoError(it) })
    }

    fun createLocation(name: String?, address: String?, latLng: LatLng?) {
        // `or` does not short-circuit, so all three checks run, and any one null sends the error.
        // The `!!` below depend on this check having rejected every null.
        if (name.isNull() or address.isNull() or latLng.isNull()) {
            ui.sendLocationError()
        } else {
            ui.sendLocation(Location(name!!, address!!, latLng!!))
        }
    }

    fun formatAndShowAddress(geocoder: Geocoder, latitude: Double, longitude: Double) {
        executeUseCase(generateLocationAddress.execute(geocoder, latitude, longitude),
                onNext = { ui.showLocationInfo(it) },
                onError = { error ->
                    when (error) {
                        is IOException -> doGetLocationAddress("$latitude,$longitude")
                        is IndexOutOfBoundsException, is IllegalArgumentException -> ui.showLocationInfoError(
                                error)
                    }
                }
        )
    }

    interface Ui : Presenter.Ui {
        fun sendLocationError()
        fun sendLocation(location: Location)
        fun showLocationInfo(locationAddress: LocationAddress)
        fun showLocationInfoError(throwable: Throwable)
    }
}
