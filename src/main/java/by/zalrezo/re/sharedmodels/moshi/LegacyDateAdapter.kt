package by.zalrezo.re.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapter used by Moshi to map plain "yyyy-MM-dd" strings to Date and back; time of day is
 * dropped.
 */
class LegacyDateAdapter {
    /**
     * SimpleDateFormat keeps mutable state, so every parse and format holds its lock; Locale.US
     * keeps digits stable.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @FromJson
    fun fromJson(date: String): Date = synchronized(DATE_FORMAT) { DATE_FORMAT.parse(date) }

    @ToJson
    fun toJson(date: Date): String = synchronized(DATE_FORMAT) { DATE_FORMAT.format(date) }
}
