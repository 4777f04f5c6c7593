/*
 * Streams the Suggestions wrapper to and from JSON. It reads and writes only the result field and
 * hands the nested object to a Result adapter taken from Moshi at construction.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableResultAdapter: JsonAdapter<Suggestions.Result?> =
            moshi.adapter(Suggestions.Result::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): Suggestions {
        var result: Suggestions.Result? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result stays null when the name is absent or holds null, and suggestionsList
                // later turns that into an empty list.
                0 -> result = nullableResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggestions(
                result = result
        )
    }

    override fun toJson(writer: JsonWriter, value_: Suggestions?) {
        // Null input is refused here. Wrapping the adapter with nullSafe makes a null value write
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // suggestionsList is not a constructor property, so nothing besides result is written.
        writer.beginObject()
        writer.name("result")
        nullableResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Suggestions)"
    }
}
