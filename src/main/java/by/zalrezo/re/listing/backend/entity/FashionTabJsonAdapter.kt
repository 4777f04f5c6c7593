/*
 * Converts one tab JSON object to and from FashionTab, reading labels into label and query into a
 * string-to-string map. The LocalizedValue and Map<String, String> adapters are obtained from
 * Moshi once, at construction, and reused on every call. fromJson accepts the two keys in either
 * order, skips any others, and fails if either is missing or explicitly null. toJson writes labels
 * first, then query.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FashionTabJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FashionTab>() {
    /**
     * selectName yields 0 for labels and 1 for query. Reordering this list without changing the
     * branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labels", "query")
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "label")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "query"
    )

    override fun fromJson(reader: JsonReader): FashionTab {
        reader.beginObject()
        var label: LocalizedValue? = null
        var query: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "icon" is dropped together with its whole value, even
                    // if that value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "labels", reader)
                }
                1 -> {
                    query = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                }
            }
        }
        reader.endObject()
        // label is checked first, so an object lacking both keys reports label as the missing
        // property.
        return FashionTab(
                label = label ?: throw Util.missingProperty("label", "labels", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FashionTab?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labels")
        localizedValueAdapter.toJson(writer, value_.label)
        writer.name("query")
        mapOfStringStringAdapter.toJson(writer, value_.query)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the result: 21 prefix characters, 10 for FashionTab and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FashionTab").append(')')
    }
}
