// Stand-in for the Mindbox mobile SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package cloud.mindbox.mobile_sdk

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

private val EPOCH_UTC: ZonedDateTime = Instant.EPOCH.atZone(ZoneOffset.UTC)

/** Reads "yyyy-MM-dd'T'HH:mm:ss" (or "yyyy-MM-dd HH:mm:ss") as a UTC time; anything else gives the Unix epoch in UTC. */
fun String.d(): ZonedDateTime = parseOrEpoch(this, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

/** Reads a stored timestamp, with or without fraction of a second, as UTC; anything else gives the Unix epoch in UTC. */
fun String.f(): ZonedDateTime = parseOrEpoch(this, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss")

private fun parseOrEpoch(text: String, vararg patterns: String): ZonedDateTime {
    val value = text.trim().removeSuffix("Z")
    for (pattern in patterns) {
        try {
            return LocalDateTime.parse(value, DateTimeFormatter.ofPattern(pattern)).atZone(ZoneOffset.UTC)
        } catch (_: Exception) {
        }
    }
    return EPOCH_UTC
}
