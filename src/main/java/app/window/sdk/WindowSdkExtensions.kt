package app.window.sdk

import kotlin.ranges.IntRange as YearRange
import kotlin.UnsupportedOperationException

public abstract class WindowSdkExtensions constructor() {
    public open val version: Int = androidx.window.WindowSdkExtensions.getInstance().extensionVersion

    /**
     * Throws [UnsupportedOperationException] if the API [version] of the device is lower than the given [version]
     */
    public fun requireVersion(version: Int) {
        // Equal versions pass; only a device version strictly below the required one throws.
        if (this.version < version) throw UnsupportedOperationException("This API requires extension version $version, but the device is on ${this.version}")
    }

    /**
     * Throws [UnsupportedOperationException] if the API [version] of the device is not in the given [range]
     */
    public fun requireVersionRange(range: YearRange) {
        // Both range ends are inclusive: a version equal to first or last is accepted.
        val min = range.first()
        val max = range.last()
        if (min <= version && version <= max) return
        throw UnsupportedOperationException("This API requires extension version $range, but the device is on $version")
    }

    public companion object {
        /**
         * Mutable, shared by every createDefault call; starts as the pass-through provider.
         */
        private var provider: ExtensionsProvider = DefaultExtensionsProvider

        /**
         * Creates a new [WindowSdkExtensions] for this device and returns it as passed through
         * the current provider.
         */
        public fun createDefault(): WindowSdkExtensions {
            // An anonymous subclass is needed because the class is abstract; its version is read
            // from SdkExtensionsSource when constructed.
            return provider.decorate(object : WindowSdkExtensions() {})
        }
    }
}
