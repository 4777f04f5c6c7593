/*
 * Describes a device's name, id, manufacturer and model, together with an init call.
 */
package app.device

interface DeviceInfo {
    fun init()

    val deviceName: String

    val deviceId: String

    val manufacturer: String

    val model: String
}
