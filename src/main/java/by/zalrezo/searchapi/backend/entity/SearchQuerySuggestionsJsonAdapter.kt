/*
 * Converts SearchQuerySuggestions to and from a JSON object whose only known key is result. The
 * nested object goes to the adapter Moshi supplies for SearchQuerySuggestionsResult.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchQuerySuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggestions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableSearchQuerySuggestionsResultAdapter: JsonAdapter<SearchQuerySuggestionsResult?> = moshi.adapter<SearchQuerySuggestionsResult?>(SearchQuerySuggestionsResult::class.java,
            emptySet(), "result")

    override fun fromJson(reader: JsonReader): SearchQuerySuggestions {
        var result: SearchQuerySuggestionsResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result stays null both when the key is missing and when its value is JSON null.
                // A repeated key keeps the last value.
                0 -> result = nullableSearchQuerySuggestionsResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchQuerySuggestions(
                result = result
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchQuerySuggestions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableSearchQuerySuggestionsResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the 21-character prefix, the 22-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchQuerySuggestions").append(')')
    }
}
