/*
 * Fetches Places autocomplete predictions for a query, biased toward a given rectangle, and
 * returns them as a plain list. A null bounds or client returns an empty list right away.
 * Otherwise the call blocks the calling thread for up to 30 seconds while it waits for the Places
 * task. An execution failure, an interruption or a timeout is logged and also returns an empty
 * list, so callers never see these exceptions.
 */
package com.oblera.domain.messaging.ui.location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class GetLocationAutocompletePredictions {

    fun execute(
        query: String,
        latLngBounds: LatLngBounds?,
        placesClient: PlacesClient?
    ): List<AutocompletePrediction> {
        // Results are gathered here and handed back as a new list through toList, so every exit
        // path returns the same kind of value.
        val predictions: ConcurrentLinkedQueue<AutocompletePrediction> = ConcurrentLinkedQueue()
        // Without bounds or a client no request is built, and the queue is still empty at this
        // point.
        if (latLngBounds == null || placesClient == null) return predictions.toList()

        // A new token is made on every call, so no two calls share a session.
        val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

        // The corners are copied into RectangularBounds because the request's location bias takes
        // that type. A bias favours results inside the box but does not exclude those outside it.
        val rectangularBounds: RectangularBounds = RectangularBounds.newInstance(
            LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
            LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
        )

        val request: FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest.builder()
                .setLocationBias(rectangularBounds)
                .setSessionToken(token)
                .setQuery(query)
                .build()

        // Tasks.await must not run on the main thread. Each caught failure leaves the queue empty,
        // so the method still returns normally.
        try {
            val autocompletePredictionsResponse: FindAutocompletePredictionsResponse = Tasks.await(
                placesClient.findAutocompletePredictions(request),
                PREDICTIONS_TIME_OUT_IN_MILLISECONDS,
                TimeUnit.MILLISECONDS
            )
            predictions.addAll(autocompletePredictionsResponse.autocompletePredictions)
        } catch (exception: ExecutionException) {
            Timber.e(exception, "ExecutionException when calling autocomplete predictions")
        } catch (exception: InterruptedException) {
            Timber.e(exception, "InterruptedException when calling autocomplete predictions")
        } catch (exception: TimeoutException) {
            Timber.e(exception, "TimeoutException when calling autocomplete predictions")
        }

        return predictions.toList()
    }

    companion object {
        /**
         * 30 seconds, which is 30,000 ms.
         */
        private val PREDICTIONS_TIME_OUT_IN_MILLISECONDS: Long = TimeUnit.SECONDS.toMillis(30)
    }
}
