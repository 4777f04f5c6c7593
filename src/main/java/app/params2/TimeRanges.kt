/*
 * Treats hours 23 through 5 as night, so 22:59 is day and 23:00 is night.
 */
package app.params2

import java.time.ZonedDateTime

fun ZonedDateTime.isNightTime() = toLocalTime().hour !in 6..22
