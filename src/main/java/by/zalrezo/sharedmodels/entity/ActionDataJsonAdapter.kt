/*
 * Turns ActionData into a JSON object and back. While reading, each key is looked up by its index
 * in a fixed table of names. Keys that are not in the table are skipped. The two required
 * properties are checked only after the whole object has been read. Writing always puts type first
 * and params second.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for ActionData; both "type" and "params" are required, and the params values keep the
 * types Moshi reads for Any (strings, doubles, booleans, lists and maps).
 */
class ActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<ActionData>() {
    /**
     * Indexes 0 and 1 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "params")

    /**
     * The last argument names the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "params")

    override fun fromJson(reader: JsonReader): ActionData? {
        var type: String? = null
        var params: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null fails here; a key that is absent fails below with missingProperty
                // instead.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> params = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Called after the loop so the reader moves past the closing brace before the object is
        // built.
        reader.endObject()
        return ActionData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    /**
     * A null value throws; to write nulls, the adapter has to be wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("params")
        mapOfStringAnyAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActionData)"
}
