/*
 * Converts SearchQuerySuggest to and from JSON. fromJson reads an object key by key into local
 * variables, matching names against options by position, then builds the suggestion once the
 * object is closed. toJson writes all four keys in a fixed order. The list fields delegate to
 * Moshi adapters for List<TextSpan> and List<SearchQuerySuggestParam>, so each element is parsed
 * by whatever adapter Moshi resolves for that element type.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchQuerySuggestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggest>() {
    private val options = JsonReader.Options.of("text", "preferred_category", "hl", "params")

    /**
     * Only text uses a non-null adapter; the other three accept JSON null and also stay null when
     * their key is absent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "preferredCategory")
    private val nullableListOfTextSpanAdapter: JsonAdapter<List<TextSpan>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TextSpan::class.java),
        emptySet(), "textSpan")
    private val nullableListOfSearchQuerySuggestParamAdapter: JsonAdapter<List<SearchQuerySuggestParam>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchQuerySuggestParam::class.java), emptySet(), "params")

    override fun fromJson(reader: JsonReader): SearchQuerySuggest {
        reader.beginObject()

        var text: String? = null
        var preferredCategory: String? = null
        var textSpan: List<TextSpan>? = null
        var params: List<SearchQuerySuggestParam>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "text" throws here; duplicate keys overwrite, so the last
                // occurrence wins.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                1 -> preferredCategory = nullableStringAdapter.fromJson(reader)
                2 -> textSpan = nullableListOfTextSpanAdapter.fromJson(reader)
                3 -> params = nullableListOfSearchQuerySuggestParamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchQuerySuggest(text ?: throw Util.missingProperty("text", "text",
            reader), preferredCategory, textSpan, params)
    }

    override fun toJson(writer: JsonWriter, value: SearchQuerySuggest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("preferred_category")
        // Null fields are still passed on; whether their key appears in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.preferredCategory)
        writer.name("hl")
        nullableListOfTextSpanAdapter.toJson(writer, value.textSpan)
        writer.name("params")
        nullableListOfSearchQuerySuggestParamAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // 40 is the length of "GeneratedJsonAdapter(SearchQuerySuggest)".
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(")
            append("SearchQuerySuggest")
            append(')')
        }.toString()
    }
}
