/*
 * Maps between JSON strings and OperatorType for values marked @StringOperatorType.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import by.zalrezo.vasapi.model.OperatorType

import timber.log.Timber

class StringOperatorTypeAdapter {

    @StringOperatorType
    @FromJson
    fun fromJson(value: String?): OperatorType? {
        return try {
            // Skips parsing for null or "" and returns null without a log entry.
            if (value.isNullOrEmpty()) {
                return null
            }

            // Uppercasing lets lowercase wire text match enum names; an unknown name makes valueOf
            // throw, which is logged and turned into null.
            val typeString = value.uppercase()

            OperatorType.valueOf(typeString)
        } catch (e: Exception) {
            Timber.e(e, "Could not parse ($value) payment type")

            null
        }
    }

    @ToJson
    fun toJson(@StringOperatorType value: OperatorType?): String {
        // Writes the constant name lowercased, so fromJson uppercases it back to the same
        // constant.
        return value.toString().lowercase()
    }
}
