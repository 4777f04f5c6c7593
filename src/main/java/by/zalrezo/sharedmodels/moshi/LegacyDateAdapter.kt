/*
 * Converts yyyy-MM-dd strings to java.util.Date and back through one shared SimpleDateFormat; each
 * call locks it because that class is not thread-safe.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LegacyDateAdapter {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @FromJson
    fun fromJson(date: String): Date {
        return synchronized(dateFormat) { dateFormat.parse(date) }
    }

    @ToJson
    fun toJson(date: Date): String {
        return synchronized(dateFormat) { dateFormat.format(date) }
    }
}
