/*
 * Reads and writes ConversationIntegration as a JSON object for Moshi. fromJson matches each name
 * against options, stores the value in a nullable local, and skips unknown names. It builds the
 * object only after the JSON object ends, and fails if any field was absent or null. toJson writes
 * the four fields in a fixed order through the shared string and boolean adapters.
 */
package by.zalrezo.messaging.base.database.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationIntegrationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConversationIntegration>() {
    /**
     * The order of these names sets the indexes that selectName returns, so the when branches 0 to
     * 3 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "inProgress",
            "label",
            "labelUrl"
    )

    /**
     * One String adapter is shared by id, label and labelUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive boolean type and used only for inProgress.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "inProgress")

    override fun fromJson(reader: JsonReader): ConversationIntegration {
        var id: String? = null
        var inProgress: Boolean? = null
        var label: String? = null
        var labelUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for any other name.
            // For example, {"id":"a","x":1} gives 0 and then -1.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present field throws at once, apart from the
                    // missing-field check after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    inProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inProgress", "inProgress",
                            reader)
                }
                2 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                3 -> {
                    labelUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelUrl", "labelUrl",
                            reader)
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name repeats, the last value read wins. A field never seen throws missingProperty;
        // for example, an object without labelUrl fails here after endObject.
        return ConversationIntegration(id ?: throw Util.missingProperty("id", "id", reader),
                inProgress ?: throw Util.missingProperty("inProgress", "inProgress", reader), label ?: throw Util.missingProperty("label", "label", reader),
                labelUrl ?: throw Util.missingProperty("labelUrl", "labelUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConversationIntegration?) {
        if (value == null) {
            // Null is rejected instead of written, so callers that need JSON null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("inProgress")
        booleanAdapter.toJson(writer, value.inProgress)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("labelUrl")
        stringAdapter.toJson(writer, value.labelUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ConversationIntegration" + ")"
    }
}
