package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.adapter.c_2

/**
 * Adapter for IsNewAdsResponse. It reads only "is_new_ads" and ignores other keys.
 */
class IsNewAdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsNewAdsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_new_ads")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewAds")

    override fun fromJson(reader: JsonReader): IsNewAdsResponse {
        var isNewAds: Boolean? = null
        reader.o()
        while (reader.w()) {
            // A result of -1 means an unknown key. Its name and value are both skipped.
            when (reader.X(options)) {
                -1 -> {
                    reader.f0()
                    reader.g0()
                }
                // An explicit null for "is_new_ads" throws, even though the key is present.
                0 -> isNewAds = booleanAdapter.fromJson(reader) ?: throw c_2.w(
                    "isNewAds", "is_new_ads",
                    reader
                )
            }
        }
        reader.r()
        // A missing "is_new_ads" throws, because the property has no default.
        return IsNewAdsResponse(
            isNewAds = isNewAds ?: throw c_2.o("isNewAds", "is_new_ads", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IsNewAdsResponse?) {
        // Null values cannot be written unless the adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.N("is_new_ads")
        booleanAdapter.toJson(writer, value_.isNewAds)
        writer.x()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IsNewAdsResponse").append(')')
    }
}
