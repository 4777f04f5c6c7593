/*
 * Reads and writes AIOrder as a JSON object with one optional id string, skipping any other keys;
 * unlike the offer adapter, no key here is required.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [by.zalrezo.delivery.backend.entity.AIOrder]
 */
class AIOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIOrder?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AIOrder? {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and a missing id leave id as null, so {} and {"id":null} decode
                // alike.
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AIOrder(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIOrder?) {
        // Only the order itself must be non-null; a null id is passed on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 29 is the exact length of GeneratedJsonAdapter(AIOrder): 21 characters of prefix, 7 of name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("AIOrder").append(')') }
}
