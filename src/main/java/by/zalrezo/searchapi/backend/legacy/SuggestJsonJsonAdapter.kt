/*
 * Converts SuggestJson to and from JSON in one streaming pass. fromJson matches each name against
 * a fixed option table and fills locals, then builds the value after the closing brace. toJson
 * writes key, then count. The field adapters are taken from the supplied Moshi once and reused on
 * every call.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestJson>() {
    /**
     * selectName returns 0 for key and 1 for count, which are the indexes the when branches switch
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    override fun fromJson(reader: JsonReader): SuggestJson {
        var key: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for key fails at once, and a repeated key overwrites the earlier
                // value.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> count = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"count":3} reaches this point with key still null and throws, while {"key":"a"} gives
        // SuggestJson("a", null).
        return SuggestJson(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SuggestJson)"
    }
}
