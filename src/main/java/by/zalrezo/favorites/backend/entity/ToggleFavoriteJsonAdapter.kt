/*
 * Reads and writes ToggleFavorite as a JSON object by hand, matching six wire keys to its fields.
 * String fields and the SpanContent label go through delegate adapters taken from the Moshi
 * instance once, at construction. Reading fills local variables key by key and builds the object
 * at the end, so absent keys simply stay null. Writing emits the same keys in a fixed order.
 */
package by.zalrezo.favorites.backend.entity

import by.zalrezo.sharedmodels.entity.SpanContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ToggleFavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleFavorite>() {
    /**
     * Key order here fixes the indices selectName returns, so it must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_label", "account_id",
            "ad_id", "label", "code")

    /**
     * One nullable String adapter serves all five string fields; the trailing name only labels the
     * field in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableSpanContentAdapter: JsonAdapter<SpanContent?> = moshi.adapter(SpanContent::class.java,
            emptySet(), "errorLabelNew")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ToggleFavorite").append(')')
    }

    override fun fromJson(reader: JsonReader): ToggleFavorite {
        var status: String? = null
        var errorLabel: String? = null
        var accountId: String? = null
        var adId: String? = null
        var errorLabelNew: SpanContent? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> errorLabel = nullableStringAdapter.fromJson(reader)
                2 -> accountId = nullableStringAdapter.fromJson(reader)
                3 -> adId = nullableStringAdapter.fromJson(reader)
                4 -> errorLabelNew = nullableSpanContentAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys yield -1, and both the name and the value are skipped so the
                    // reader lands on the next entry; e.g. an extra "message" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ToggleFavorite(status = status, errorLabel = errorLabel, accountId = accountId, adId = adId,
                errorLabelNew = errorLabelNew, code = code)
    }

    override fun toJson(writer: JsonWriter, value: ToggleFavorite?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("error_label")
        nullableStringAdapter.toJson(writer, value.errorLabel)
        writer.name("account_id")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("ad_id")
        nullableStringAdapter.toJson(writer, value.adId)
        writer.name("label")
        nullableSpanContentAdapter.toJson(writer, value.errorLabelNew)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
