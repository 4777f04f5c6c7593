package app.window.area

import androidx.window.area.WindowAreaCapability

object WindowAreaStatusMapper {
    // Vendor API levels up to 3 report statuses in the legacy form.
    fun mapStatus(
        status: Int,
        sessionActive: Boolean = false,
        vendorApiLevel: Int = androidx.window.WindowSdkExtensions.getInstance().extensionVersion,
    ): WindowAreaCapability.Status {
        // Levels 3 and below use the legacy codes, which depend on whether a session is active.
        return if (vendorApiLevel <= 3) {
            WindowAreaLegacyStatusMapper.mapStatus(status, sessionActive)
        } else {
            WindowAreaModernStatusMapper.mapStatus(status)
        }
    }
}
