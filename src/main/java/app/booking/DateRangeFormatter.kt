/*
 * Formats two epoch-millisecond values as day, short month and weekday, joined by a hyphen.
 */
package app.booking

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Pair<Long, Long>.formatDateRange(): String {
  val format = SimpleDateFormat("d MMM, E", Locale.getDefault())
  return format.format(Date(first)) + " - " + format.format(Date(second))
}
