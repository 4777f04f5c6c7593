/*
 * Converts SearchQuerySuggestParamValue to and from a JSON object with keys param_id,
 * original_request, modified_request and param_values, all four required and non-null. fromJson
 * matches each key by index against options and reads its value through the adapter for its type.
 * It builds the object only after the closing brace. toJson writes the four keys in that fixed
 * order.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchQuerySuggestParamValueJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggestParamValue>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("param_id", "original_request", "modified_request", "param_values")

    /**
     * One String adapter serves all three text fields. The last argument names the property in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "paramId")

    private val searchQuerySuggestRegionAdapter: JsonAdapter<SearchQuerySuggestRegion> = moshi.adapter<SearchQuerySuggestRegion>(SearchQuerySuggestRegion::class.java, emptySet(),
            "paramValues")

    override fun fromJson(reader: JsonReader): SearchQuerySuggestParamValue {
        var paramId: String? = null
        var originalRequest: String? = null
        var modifiedRequest: String? = null
        var paramValues: SearchQuerySuggestRegion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException that names both the Kotlin property
                // and the JSON key. If a key appears twice, the later value replaces the earlier
                // one.
                0 -> paramId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramId", "param_id", reader)
                1 -> originalRequest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalRequest", "original_request", reader)
                2 -> modifiedRequest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedRequest", "modified_request", reader)
                3 -> paramValues = searchQuerySuggestRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramValues", "param_values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local as null. For example, an object lacking
        // param_values gets through the loop, then fails here with missingProperty for
        // paramValues.
        return SearchQuerySuggestParamValue(
                paramId = paramId ?: throw Util.missingProperty("paramId", "param_id", reader),
                originalRequest = originalRequest ?: throw Util.missingProperty("originalRequest", "original_request", reader),
                modifiedRequest = modifiedRequest ?: throw Util.missingProperty("modifiedRequest", "modified_request", reader),
                paramValues = paramValues ?: throw Util.missingProperty("paramValues", "param_values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchQuerySuggestParamValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("param_id")
        stringAdapter.toJson(writer, value_.paramId)
        writer.name("original_request")
        stringAdapter.toJson(writer, value_.originalRequest)
        writer.name("modified_request")
        stringAdapter.toJson(writer, value_.modifiedRequest)
        writer.name("param_values")
        searchQuerySuggestRegionAdapter.toJson(writer, value_.paramValues)
        writer.endObject()
    }

    /**
     * Capacity 50 fits the text exactly: a 21-character prefix, the 28-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SearchQuerySuggestParamValue").append(')')
    }
}
