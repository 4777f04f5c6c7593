/*
 * Maps JSON strings to OperatorType and back. Input is uppercased in the root locale to find the
 * constant, and output is that name lowercased.
 */
package by.zalrezo.vasapi.adapter

import by.zalrezo.vasapi.model.OperatorType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class StringOperatorTypeAdapter {

    @FromJson
    @StringOperatorType
    fun fromJson(value: String?): OperatorType? = try {
        // Null or empty input gives null, and an unmatched name also gives null because the
        // exception from valueOf is caught.
        if (value.isNullOrEmpty()) null else OperatorType.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        null
    }

    @ToJson
    fun toJson(@StringOperatorType value: OperatorType?): String = value.toString().lowercase(Locale.ROOT)
}
