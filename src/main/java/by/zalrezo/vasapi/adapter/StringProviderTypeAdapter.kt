/*
 * Maps JSON strings to ProviderType and back. Input is uppercased in the root locale to select the
 * constant, and output is the lowercased name.
 */
package by.zalrezo.vasapi.adapter

import by.zalrezo.vasapi.model.ProviderType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

class StringProviderTypeAdapter {

    @FromJson
    @StringProviderType
    fun fromJson(value: String?): ProviderType? = try {
        // An input of "abc" looks up ABC. A null, empty or unmatched value yields null instead of
        // an error.
        if (value.isNullOrEmpty()) null else ProviderType.valueOf(value.uppercase(Locale.ROOT))
    } catch (e: Exception) {
        null
    }

    @ToJson
    fun toJson(@StringProviderType value: ProviderType?): String = value.toString().lowercase(Locale.ROOT)
}
