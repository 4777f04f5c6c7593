/*
 * Converts SearchQuerySuggestParam to and from a JSON object with keys "name" and "value".
 * fromJson collects both keys in any order, skips unknown ones, and only builds the result after
 * endObject. The nested value is handed to Moshi's adapter for SearchQuerySuggestParamValue.
 * toJson writes name, then value.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchQuerySuggestParamJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggestParam>() {
    private val options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val searchQuerySuggestParamValueAdapter: JsonAdapter<SearchQuerySuggestParamValue> = moshi.adapter(SearchQuerySuggestParamValue::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): SearchQuerySuggestParam {
        reader.beginObject()

        var name: String? = null
        var value: SearchQuerySuggestParamValue? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // Both fields are required, so null is rejected here and absence is rejected after
                // the loop; errors report the property as value__ and the JSON key as value.
                1 -> value = searchQuerySuggestParamValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing name is checked before missing value, so an object lacking both reports name.
        return SearchQuerySuggestParam(name ?: throw Util.missingProperty("name", "name",
            reader), value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Passing null throws at once; callers wanting null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SearchQuerySuggestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        searchQuerySuggestParamValueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // 45 is the length of "GeneratedJsonAdapter(SearchQuerySuggestParam)".
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(")
            append("SearchQuerySuggestParam")
            append(')')
        }.toString()
    }
}
