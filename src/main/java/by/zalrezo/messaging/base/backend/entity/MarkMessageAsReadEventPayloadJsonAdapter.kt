/*
 * Reads and writes MarkMessageAsReadEventPayload as a JSON object with the keys incoming and
 * message_id, both required. fromJson accepts the keys in any order and skips unknown ones. It
 * calls the constructor directly, since neither property has a default here. toJson writes
 * incoming first, then message_id.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkMessageAsReadEventPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<MarkMessageAsReadEventPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("incoming", "message_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isIncoming")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): MarkMessageAsReadEventPayload {
        // isIncoming starts as null rather than false so that a missing incoming key can be told
        // apart from an explicit false.
        var isIncoming: Boolean? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isIncoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncoming",
                        "incoming", reader)
                // A JSON null for message_id throws through Util.unexpectedNull, and a repeated
                // key keeps the last value.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "message_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both keys reports
        // incoming first.
        return MarkMessageAsReadEventPayload(
                isIncoming ?: throw Util.missingProperty("isIncoming", "incoming", reader),
                id ?: throw Util.missingProperty("id", "message_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadEventPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the length of GeneratedJsonAdapter(MarkMessageAsReadEventPayload).
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("MarkMessageAsReadEventPayload").append(')')
        }
    }
}
