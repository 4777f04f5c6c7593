/*
 * Converts SearchQuerySuggestionsResult to and from a JSON object with one known key, suggestions.
 * Its array is read and written item by item by the adapter Moshi builds for a List of
 * SearchQuerySuggest.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchQuerySuggestionsResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggestionsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    /**
     * Types.newParameterizedType keeps the element type SearchQuerySuggest, which a plain List
     * class token would lose to erasure. This way each array item goes through that type's own
     * adapter.
     */
    private val nullableListOfSearchQuerySuggestAdapter: JsonAdapter<List<SearchQuerySuggest>?> = moshi.adapter<List<SearchQuerySuggest>?>(Types.newParameterizedType(List::class.java,
            SearchQuerySuggest::class.java), emptySet(), "suggestions")

    override fun fromJson(reader: JsonReader): SearchQuerySuggestionsResult {
        var suggestions: List<SearchQuerySuggest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, while a missing key or a JSON null leaves
                // suggestions null.
                0 -> suggestions = nullableListOfSearchQuerySuggestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchQuerySuggestionsResult(
                suggestions = suggestions
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchQuerySuggestionsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        nullableListOfSearchQuerySuggestAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }

    /**
     * Capacity 50 equals the 21-character prefix, the 28-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SearchQuerySuggestionsResult").append(')')
    }
}
