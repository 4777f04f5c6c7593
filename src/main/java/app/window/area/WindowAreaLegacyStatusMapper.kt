package app.window.area

import androidx.window.area.WindowAreaCapability

@Suppress("MagicNumber")
object WindowAreaLegacyStatusMapper {
    fun mapStatus(status: Int, sessionActive: Boolean): WindowAreaCapability.Status {
        // Legacy status codes; any unknown code is reported as unsupported.
        return when (status) {
            0 -> {
                WindowAreaCapability.Status.STATUS_UNSUPPORTED
            }
            1 -> {
                // Code 1 means active only while a session is running and unavailable otherwise.
                if (sessionActive) {
                    WindowAreaCapability.Status.STATUS_ACTIVE
                } else {
                    WindowAreaCapability.Status.STATUS_UNAVAILABLE
                }
            }
            2 -> {
                WindowAreaCapability.Status.STATUS_AVAILABLE
            }
            3 -> {
                WindowAreaCapability.Status.STATUS_ACTIVE
            }
            else -> {
                WindowAreaCapability.Status.STATUS_UNSUPPORTED
            }
        }
    }
}
