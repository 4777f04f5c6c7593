/*
 * Reads and writes Suggestion JSON objects in one streaming pass, passing each field to an adapter
 * taken from Moshi at construction. Every field is nullable, so fromJson never rejects a missing
 * or null name: {"key":"a"} yields Suggestion(null, null, null, "a"). Unknown names are skipped,
 * and toJson emits the four names in a fixed order.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
    /**
     * selectName returns indexes 0 to 3 in this order and the when branches below map them to
     * fields, so reordering these names changes which field receives a value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "parent", "count",
            "key")

    private val nullableCategoryAdapter: JsonAdapter<Suggestions.Category?> =
            moshi.adapter(Suggestions.Category::class.java, emptySet(), "category")

    private val nullableParentAdapter: JsonAdapter<Suggestions.Parent?> =
            moshi.adapter(Suggestions.Parent::class.java, emptySet(), "parent")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun fromJson(reader: JsonReader): Suggestion {
        var category: Suggestions.Category? = null
        var parent: Suggestions.Parent? = null
        var count: Int? = null
        var key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When a name appears twice, the later value wins because each branch overwrites its
            // local.
            when (reader.selectName(options)) {
                0 -> category = nullableCategoryAdapter.fromJson(reader)
                1 -> parent = nullableParentAdapter.fromJson(reader)
                2 -> count = nullableIntAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggestion(
                category = category,
                parent = parent,
                count = count,
                key = key
        )
    }

    override fun toJson(writer: JsonWriter, value_: Suggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)
        writer.name("parent")
        nullableParentAdapter.toJson(writer, value_.parent)
        writer.name("count")
        // Null fields go to the nullable adapters. Whether the name then appears with a null in
        // the output follows the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Suggestion)"
    }
}
