// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk.monitoring.data.room.entities

/** One stored log line; c() is its timestamp text. */
class MonitoringEntity(private val id: Long, private val time: String, private val log: String) {
    fun a(): Long = id
    fun b(): String = log
    fun c(): String = time
}
