/*
 * Shows a location message by pulling its address, title and coordinates out through LatLngUtil
 * and pushing each to the Ui. onMapReady and render follow the same path: the text labels are set
 * first, then updateMarker moves the map camera. A missing address or title is shown as an empty
 * string instead of null.
 */
package com.oblera.domain.messaging.ui.presenters

import com.google.android.gms.maps.model.LatLng
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.actions.LatLngUtil
import com.oblera.domain.messaging.ui.base.Presenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Use this presenter to output a location message, composed by a LatLng point and an address text.
 */
class LocationMessagePresenter(private val latLngUtil: LatLngUtil,
                               override val ui: Ui,
                               override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
                               override val compositeDisposable: CompositeDisposable = CompositeDisposable()) :
    Presenter<LocationMessagePresenter.Ui> {

    override fun terminate() {
        super<Presenter>.terminate()
    }

    fun onMapReady(message: Message) {
        render(message)
    }

    fun render(message: Message) {
        // assert only checks when JVM assertions are enabled, so with them off a message without
        // typeAttributes is not stopped here.
        assert(message.typeAttributes != null)
        ui.showLocationDirection(latLngUtil.extractAddressFromMessage(message).orEmpty())
        ui.showLocationName(latLngUtil.extractTitleFromMessage(message).orEmpty())
        updateMarker(message)
    }

    private fun updateMarker(message: Message) {
        assert(message.typeAttributes != null)
        val markerName = latLngUtil.extractTitleFromMessage(message)
        val latLng = latLngUtil.extractGoogleMapsLatLng(message)
        // When no coordinates can be extracted, the labels above stay set but the camera is not
        // moved.
        if (latLng != null) {
            ui.moveCameraToPosition(markerName.orEmpty(), latLng)
        }
    }

    interface Ui : Presenter.Ui {
        fun showLocationName(name: String)
        fun showLocationDirection(direction: String)
        fun moveCameraToPosition(title: String, latLng: LatLng)
    }
}
