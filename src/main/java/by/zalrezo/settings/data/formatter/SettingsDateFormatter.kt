/*
 * Builds SettingsDate values, each holding a day.month.year display string, an ISO string and
 * epoch milliseconds, from either millis or an ISO date string. All conversions read and write the
 * calendar day in UTC, so the two directions agree. Each call runs on the provider's io
 * dispatcher. The injected clock drives only the year range.
 */
package by.zalrezo.settings.data.formatter

import by.zalrezo.core.common.coroutines.DispatcherProvider
import settings.date.SettingsDate
import kotlin.ranges.IntRange as YearRange
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext

class SettingsDateFormatter(
    private val dispatchersProvider: DispatcherProvider,
    private val clock: Clock,
) {
    private val displayDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    suspend fun getDateFromMillis(dateMillis: Long): SettingsDate =
        withContext(dispatchersProvider.io) {
            // UTC fixes the calendar day regardless of the device zone, and the incoming millis
            // are kept unchanged.
            Instant.ofEpochMilli(dateMillis).atOffset(ZoneOffset.UTC).let { zonedDate ->
                SettingsDate(
                    zonedDate.toLocalDate().format(displayDateFormatter),
                    zonedDate.toLocalDate().format(isoDateFormatter),
                    dateMillis
                )
            }
        }

    // Falls back to an empty date at the current time when the input is empty or cannot be parsed.
    suspend fun getInitialDate(dateOfBirth: String): SettingsDate =
        withContext(dispatchersProvider.io) {
            // runCatching turns any parse exception into the fallback below.
            runCatching {
                if (dateOfBirth.isNotEmpty()) {
                    // Accepts only ISO yyyy-MM-dd text; any other form throws.
                    val zonedDate = LocalDate.parse(dateOfBirth)
                    // Midnight UTC, so passing these millis to getDateFromMillis yields the same
                    // day.
                    val dateInMillis = zonedDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
                    SettingsDate(
                        zonedDate.format(displayDateFormatter),
                        zonedDate.format(isoDateFormatter),
                        dateInMillis
                    )
                } else {
                    // Uses the system clock, not the injected clock.
                    SettingsDate(
                        "",
                        "",
                        System.currentTimeMillis()
                    )
                }
            }.getOrElse {
                SettingsDate(
                    "",
                    "",
                    System.currentTimeMillis()
                )
            }
        }

    suspend fun getYearRange(): YearRange =
        withContext(dispatchersProvider.io) {
            // If the clock reads year Y, the range is Y-100 through Y, both inclusive.
            val currentDate = LocalDate.now(clock)
            YearRange(
                currentDate.minusYears(100).year,
                currentDate.year
            )
        }
}
