package location

import android.Manifest
import android.content.Context
import app.permissions.core.PermissionManager

/**
 * Gives the device position. The platform part (last known fix, one fresh fix) comes from the
 * subclass; this class checks the location permission before either runs.
 */
abstract class BaseLocationProvider(
    private val context: Context,
    private val permissions: PermissionManager,
) {

    /** The last fix the location services keep, or null when they have none. */
    protected abstract suspend fun fetchLastLocation(): LocationCoordinates?

    /** Requests one fresh fix and waits for it; null when the services deliver none. */
    protected abstract suspend fun streamLocation(): LocationCoordinates?

    /**
     * Null without a location permission (coarse or fine). Otherwise the last known fix, or a
     * fresh one when no fix is kept. Errors of the location services reach the caller.
     */
    suspend fun getLocation(): LocationCoordinates? {
        val granted = LOCATION_PERMISSIONS.any { permissions.hasPermission(context, it) }
        if (!granted) return null
        return fetchLastLocation() ?: streamLocation()
    }

    private companion object {
        val LOCATION_PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
