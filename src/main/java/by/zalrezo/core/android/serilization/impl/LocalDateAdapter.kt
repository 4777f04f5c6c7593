/*
 * Moshi adapter that converts ISO local date strings such as year-month-day to LocalDate and back,
 * using the one formatter in both directions.
 */
package by.zalrezo.core.android.serilization.impl

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @JvmField
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, formatter)

    @ToJson
    fun toJson(value: LocalDate): String = value.format(formatter)
}
