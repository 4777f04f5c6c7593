/*
 * Converts SearchHistoryItem to and from a JSON object with Moshi. Reading walks the object's
 * names and matches each one by index against a fixed option list. It hands each value to a String
 * or LocalizedValue adapter and builds the item once the object closes. Writing emits all four
 * fields in a fixed order.
 */
package by.zalrezo.filter.data.history

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryItem>() {
    /**
     * The indices 0 to 3 of these names are the branch numbers in fromJson's when, so reordering
     * them changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "category",
            "location", "filterQuery")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "query")

    /**
     * One adapter serves both category and location.
     */
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): SearchHistoryItem? {
        reader.beginObject()
        var query: String? = null
        var category: LocalizedValue? = null
        var location: LocalizedValue? = null
        var filterQuery: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for query throws here, while a missing key is caught
                // later, when the item is built.
                0 -> query = stringAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> category = nullableLocalizedValueAdapter.fromJson(reader)
                2 -> location = nullableLocalizedValueAdapter.fromJson(reader)
                3 -> filterQuery = stringAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull("filterQuery", "filterQuery", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, so extra fields don't break reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. For example, {"query":"a","filterQuery":"f"} gives
        // null category and location, but leaving out filterQuery throws.
        return SearchHistoryItem(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                category = category,
                location = location,
                filterQuery = filterQuery ?: throw Util.missingProperty("filterQuery", "filterQuery",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchHistoryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("category")
        nullableLocalizedValueAdapter.toJson(writer, value_.category)
        writer.name("location")
        nullableLocalizedValueAdapter.toJson(writer, value_.location)
        writer.name("filterQuery")
        stringAdapter.toJson(writer, value_.filterQuery)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the fixed text built here, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchHistoryItem").append(')') }
}
