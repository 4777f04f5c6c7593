package app.booking

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.resources.StringProvider

class BookingDateFormatter(private val resourcesProvider: StringProvider) {
  fun formatDateRange(checkInEpochDays: Long?, checkOutEpochDays: Long?): String {
    val (startDate, endDate) = toLocalDateRange(checkInEpochDays, checkOutEpochDays)
    return formatRange(startDate, endDate)
  }

  fun toLocalDateRange(checkInEpochDays: Long?, checkOutEpochDays: Long?): Pair<LocalDate, LocalDate> {
    // Null days default to 0, the epoch date; the resulting date is read in UTC, so the system time
    // zone offset does not shift it.
    val checkInMillis = TimeUnit.DAYS.toMillis(checkInEpochDays ?: 0L)
    val checkOutMillis = TimeUnit.DAYS.toMillis(checkOutEpochDays ?: 0L)

    val zoneId: ZoneId = ZoneOffset.UTC
    // Reading midnight UTC in UTC keeps the same calendar date whatever the system zone is.
    val startDate = Instant.ofEpochMilli(checkInMillis).atZone(zoneId).toLocalDate()
    val endDate = Instant.ofEpochMilli(checkOutMillis).atZone(zoneId).toLocalDate()

    return startDate to endDate
  }

  fun formatRange(startDate: LocalDate, endDate: LocalDate): String {
    val dayFormatter = DateTimeFormatter.ofPattern("d", Locale.getDefault())
    val monthFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())

    val startDay = startDate.format(dayFormatter)
    val startMonth = startDate.format(monthFormatter)
    val endDay = endDate.format(dayFormatter)
    val endMonth = endDate.format(monthFormatter)

    // Same day shows one date; same month and year shows one month name, e.g. "3 – 7 May";
    // otherwise both months are shown.
    return when {
      startDate == endDate -> "$endDay $endMonth" // One-day interval
      startDate.month == endDate.month && startDate.year == endDate.year ->
        "$startDay – $endDay $endMonth"

      else -> "$startDay $startMonth – $endDay $endMonth"
    }
  }

  fun formatNights(startDate: LocalDate, endDate: LocalDate): String {
    // Counts whole days between the dates; a reversed range gives a negative count.
    val nightsCount = ChronoUnit.DAYS.between(startDate, endDate).toInt()
    return resourcesProvider.getQuantityString(
      by.zalrezo.resources.R.plurals.booking_nights_simple,
      nightsCount,
      nightsCount,
    )
  }

  /**
   * Converts epoch days given as Float? values to a LocalDate range.
   *
   * @param checkInDays Epoch days as Float for check-in date (null if not provided)
   * @param checkOutDays Epoch days as Float for checkout date (null if not provided)
   * @return Pair of LocalDate values (null if corresponding input is null)
   */
  fun toDateRangeFromEpochDays(checkInDays: Float?, checkOutDays: Float?): Pair<LocalDate?, LocalDate?> {
    // Fractional days are truncated toward zero, so 19000.9 becomes day 19000.
    val checkInDate = checkInDays?.let { LocalDate.ofEpochDay(it.toLong()) }
    val checkOutDate = checkOutDays?.let { LocalDate.ofEpochDay(it.toLong()) }
    return Pair(checkInDate, checkOutDate)
  }
}
