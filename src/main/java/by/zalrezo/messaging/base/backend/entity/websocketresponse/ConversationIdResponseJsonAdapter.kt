/*
 * Converts ConversationIdResponse to and from a JSON object whose only known key is
 * conversation_id, using the Moshi string adapter for the value. fromJson scans every name, keeps
 * the last conversation_id it sees and skips any other name. toJson writes that one field back.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationIdResponse>() {
    /**
     * selectName returns 0 for this name and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): ConversationIdResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key is only caught
                // after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "conversation_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationIdResponse(
                id = id ?: throw Util.missingProperty("id", "conversation_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 44 is exactly the length of GeneratedJsonAdapter(ConversationIdResponse): 21 + 22 +
     * 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConversationIdResponse").append(')')
    }
}
