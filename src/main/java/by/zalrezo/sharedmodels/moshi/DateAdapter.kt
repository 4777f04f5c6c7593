/*
 * Converts between yyyy-MM-dd JSON strings and LocalDate for values qualified with @Date, sharing
 * one formatter that is built on first use.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateAdapter {
    private val lazyFormatter: Lazy<DateTimeFormatter> = lazy(::createFormatter)

    private val formatter: DateTimeFormatter
        get() = lazyFormatter.value

    @FromJson @Date
    fun fromJson(value: String): LocalDate? =
        try {
            // Any failure, such as a month of 13 or non-date text, yields null instead of
            // propagating.
            LocalDate.from(formatter.parse(value))
        } catch (e: Throwable) {
            null
        }

    @ToJson
    fun toJson(@Date value: LocalDate): String = formatter.format(value).orEmpty()

    companion object {
        private fun createFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
