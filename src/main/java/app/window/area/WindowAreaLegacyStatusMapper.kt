/*
 * Maps a status integer in the legacy form to a WindowAreaCapability status: 0 and any unknown
 * value give unsupported, 2 gives available, 3 gives active, and 1 depends on the session.
 */
package app.window.area

import androidx.window.area.WindowAreaCapability

@Suppress("MagicNumber")
object WindowAreaLegacyStatusMapper {
    fun mapStatus(status: Int, sessionActive: Boolean): WindowAreaCapability.Status {
        return when (status) {
            0 -> {
                WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED
            }
            1 -> {
                // For status 1, an active session gives ACTIVE; with no session, (1, false) gives
                // UNAVAILABLE.
                if (sessionActive) {
                    WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE
                } else {
                    WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE
                }
            }
            2 -> {
                WindowAreaCapability.Status.WINDOW_AREA_STATUS_AVAILABLE
            }
            3 -> {
                WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE
            }
            else -> {
                WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED
            }
        }
    }
}
