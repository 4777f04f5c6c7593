/*
 * Moshi adapter turning LocalDate values marked with @Date into "yyyy-MM-dd" strings and back;
 * text in any other shape makes DateTimeFormatter.parse throw.
 */
package by.zalrezo.account.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DateAdapter {

    private val DATE_FORMATTER: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    @ToJson
    fun toJson(@Date value: LocalDate): String = DATE_FORMATTER.format(value).orEmpty()

    @FromJson
    @Date
    fun fromJson(value: String): LocalDate = LocalDate.from(DATE_FORMATTER.parse(value))
}
