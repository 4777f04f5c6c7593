/*
 * Converts a legacy Date to a LocalDateTime in the device's default time zone.
 */
package by.zalrezo.re.core.kotlin.extensions

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.Date

fun Date.toLocaldDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(DateTimeUtils.toInstant(this), ZoneId.systemDefault())
}
