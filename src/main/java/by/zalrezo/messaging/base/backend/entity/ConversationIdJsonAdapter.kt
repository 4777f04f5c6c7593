/*
 * Maps ConversationId to a one-key JSON object {"conversation_id": ...} and back. It rejects a
 * missing or null id and ignores any other keys.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationIdJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = "GeneratedJsonAdapter(ConversationId)"
    override fun fromJson(reader: JsonReader): ConversationId {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, the later value wins because each match overwrites
                    // id.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "conversation_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the id stays null and missingProperty is thrown, reporting both the property name
        // id and the JSON name conversation_id.
        return ConversationId(id = id ?: throw Util.missingProperty("id", "conversation_id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ConversationId?) {
        // A null value throws NullPointerException instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
