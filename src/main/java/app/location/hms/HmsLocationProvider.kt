/*
 * Supplies device coordinates through Huawei Mobile Services location APIs by turning their
 * callback-based Tasks into suspend functions. fetchLastLocation returns the cached last known
 * fix. streamLocation requests one fresh high-accuracy fix, delivered on the main looper. Both map
 * an HMS Location to LocationCoordinates and return null when no location comes back. Both rethrow
 * a failure of the HMS task and cancel the waiting coroutine when that task is cancelled.
 */
package app.location.hms

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import location.BaseLocationProvider
import location.LocationCoordinates
import app.permissions.core.PermissionManager
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public class HmsLocationProvider(
    private val context: Context,
    permissions: PermissionManager
) : BaseLocationProvider(context, permissions) {
    @SuppressLint("MissingPermission")
    override suspend fun fetchLastLocation(): LocationCoordinates? {
        // The coroutine stays suspended until exactly one of the success, cancel or failure
        // listeners of the lastLocation task runs.
        return suspendCancellableCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context)
                .lastLocation
                .addOnSuccessListener { location: Location? ->
                    // No cached location is reported as a successful null result
                    if (location != null) {
                        continuation.resume(
                            LocationCoordinates(
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        )
                    } else {
                        continuation.resume(null)
                    }
                }
                .addOnCanceledListener {
                    // Cancelling the continuation makes the caller get a CancellationException
                    // rather than a null result.
                    continuation.cancel()
                }
                .addOnFailureListener { exception: Exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    override suspend fun streamLocation(): LocationCoordinates? {
        return suspendCancellableCoroutine { continuation ->
            var callback: LocationCallback? = null
            // The callback resumes the coroutine from its first location result. The request built
            // below asks for only one update, so no second result is expected.
            callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // An exception thrown while reading the result is passed to the suspended
                    // caller and does not escape on the main thread.
                    try {
                        val location = locationResult.lastLocation
                        if (location != null) {
                            continuation.resume(
                                LocationCoordinates(
                                    latitude = location.latitude,
                                    longitude = location.longitude
                                )
                            )
                        } else {
                            continuation.resume(null)
                        }
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            }
            // This Task reports only whether the update request was registered. The location
            // itself arrives through the callback.
            val client =
                LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                    buildLocationRequest(),
                    callback,
                    Looper.getMainLooper()
                )
            // Registration failures, such as a failed settings check, end the suspension with that
            // exception.
            client.addOnFailureListener { exception: Exception ->
                continuation.resumeWithException(exception)
            }
            client.addOnCanceledListener {
                continuation.cancel()
            }
        }
    }

    private fun buildLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Limiting the request to one update matches the continuation, which can be resumed only
        // once.
        locationRequest.setNumUpdates(1)
        return locationRequest
    }
}
