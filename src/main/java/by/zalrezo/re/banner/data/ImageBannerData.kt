/*
 * Holds the three text fields of an image banner and turns a JSON string into one through Moshi,
 * giving null instead of throwing when the input is absent or can't be decoded.
 */
package by.zalrezo.re.banner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ImageBannerData(
    @Json(name = "title") val title: String,
    @Json(name = "body")  val body: String,
    @Json(name = "price") val price: String
) {

    class ImageBannerDataParser {
        val adapter = Moshi.Builder().build().adapter(ImageBannerData::class.java)

        /**
         * Null input returns null at once; any exception from decoding, such as malformed JSON, a
         * missing key or a null field, is also turned into a null result.
         */
        fun parse(jsonString: String?): ImageBannerData? {
            jsonString ?: return null
            return try {
                adapter.fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }
}
