/*
 * Reads and writes AccountSettings as a JSON object with one key, show_recommendations. fromJson
 * skips every other key and stores the value as a boxed boolean. Because of that, an absent key
 * and a JSON null both yield null rather than an error. toJson writes the key with the current
 * value.
 */
package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccountSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountSettings>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("show_recommendations")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showRecommendations")

    override fun fromJson(reader: JsonReader): AccountSettings {
        var showRecommendations: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"other":true,"show_recommendations":false} skips other at -1 and sets
            // false at 0.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> showRecommendations = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AccountSettings(
            showRecommendations = showRecommendations,
        )
    }

    /**
     * A null settings object is rejected; wrapping the adapter in nullSafe lets a null be written
     * as JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: AccountSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("show_recommendations")
        nullableBooleanAdapter.toJson(writer, value_.showRecommendations)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("AccountSettings").append(')')
            .toString()
    }
}
