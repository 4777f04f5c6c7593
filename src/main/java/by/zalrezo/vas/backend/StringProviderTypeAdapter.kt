/*
 * Maps between JSON strings and ProviderType for values marked @StringProviderType.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import by.zalrezo.vasapi.model.ProviderType

import timber.log.Timber

class StringProviderTypeAdapter {

    @StringProviderType
    @FromJson
    fun fromJson(value: String?): ProviderType? {
        return try {
            // Null or empty input returns null straight away, before any lookup or logging.
            if (value.isNullOrEmpty()) {
                return null
            }

            // For example, "xyz" is looked up as "XYZ"; if no constant has that exact name,
            // valueOf throws and the catch returns null.
            val typeString = value.uppercase()

            ProviderType.valueOf(typeString)
        } catch (e: Exception) {
            Timber.e(e, "Could not parse ($value) payment type")

            null
        }
    }

    @ToJson
    fun toJson(@StringProviderType value: ProviderType?): String {
        return value.toString().lowercase()
    }
}
