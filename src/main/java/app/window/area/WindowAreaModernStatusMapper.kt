package app.window.area

import androidx.window.area.WindowAreaCapability

/**
 * Status codes of vendor API levels above 3 (see [WindowAreaStatusMapper]): 0 unsupported,
 * 1 unavailable, 2 available, 3 active; any other code is reported as unsupported.
 */
@Suppress("MagicNumber")
object WindowAreaModernStatusMapper {
    fun mapStatus(status: Int): WindowAreaCapability.Status = when (status) {
        1 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNAVAILABLE
        2 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_AVAILABLE
        3 -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_ACTIVE
        else -> WindowAreaCapability.Status.WINDOW_AREA_STATUS_UNSUPPORTED
    }
}
