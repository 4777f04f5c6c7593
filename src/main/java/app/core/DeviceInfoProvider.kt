/*
 * Supplies device details for DeviceInfo from Build constants and a stored identifier. init
 * generates a random UUID and persists it under AuthKeys.idKey. Each deviceId read then returns
 * that stored string, blocking on the store, so before init runs it returns the empty default.
 */
package app.core

import android.os.Build
import app.device.DeviceInfo
import app.preferences2.PreferencesStore
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid
import prefs.keys.AuthKeys

class DeviceInfoProvider(private val authPreferencesStorage: PreferencesStore) : DeviceInfo {

    @OptIn(ExperimentalUuidApi::class)
    override fun init() {
        val uuid = authPreferencesStorage.getValueBlocking(AuthKeys.idKey, "")
        // A blank value means no ID is stored yet, so an existing ID is kept across launches.
        if (uuid.isBlank()) {
            authPreferencesStorage.setValueBlocking(AuthKeys.idKey, Uuid.random().toJavaUuid().toString())
        }
    }

    /**
     * This returns the Android release version string, not a device name.
     */
    override val deviceName: String
        get() {
            return Build.VERSION.RELEASE
        }

    override val deviceId: String
        get() {
            return authPreferencesStorage.getValueBlocking(AuthKeys.idKey, "")
        }

    override val manufacturer: String
        get() = Build.MANUFACTURER

    override val model: String
        get() = Build.MODEL
}
