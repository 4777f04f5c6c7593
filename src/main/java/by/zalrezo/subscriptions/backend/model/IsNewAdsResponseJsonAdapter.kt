/*
 * Reads and writes IsNewAdsResponse as a JSON object with one boolean, is_new_ads. fromJson
 * matches each name through the options table and skips unknown names together with their values.
 * Once the object is closed it throws if is_new_ads was absent, and toJson emits that one key.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsNewAdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsNewAdsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_new_ads")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewAds")

    override fun fromJson(reader: JsonReader): IsNewAdsResponse {
        var isNewAds: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for is_new_ads, the options entry at index 0, and -1 for any
            // other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null throws immediately, and a duplicate key overwrites the earlier value.
                0 -> isNewAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isNewAds", "is_new_ads",
                    reader
                )
            }
        }
        reader.endObject()
        return IsNewAdsResponse(
            isNewAds = isNewAds ?: throw Util.missingProperty("isNewAds", "is_new_ads", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsNewAdsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_new_ads")
        booleanAdapter.toJson(writer, value_.isNewAds)
        writer.endObject()
    }

    /**
     * 38 is the exact built length: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IsNewAdsResponse").append(')')
    }
}
