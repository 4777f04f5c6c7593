/*
 * Holds a banner's title, body and price strings and parses them from JSON through Moshi.
 */
package by.zalrezo.re.banner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class CustomZalrezoBannerData(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "price") val price: String
) {

    class Parser {
        @JvmField
        val adapter = Moshi.Builder().build().adapter(CustomZalrezoBannerData::class.java)

        /**
         * Returns null for null input and for any exception during parsing, such as malformed JSON
         * or a missing or null field.
         */
        fun parse(json: String?) = try {
            json?.let {
                adapter.fromJson(it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
