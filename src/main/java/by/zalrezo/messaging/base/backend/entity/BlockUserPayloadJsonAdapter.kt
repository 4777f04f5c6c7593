/*
 * Reads and writes BlockUserPayload as a JSON object whose single required key is user_id, holding
 * a long. Reading skips unknown keys, and writing emits just that key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BlockUserPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BlockUserPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BlockUserPayload {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate user_id replaces an earlier one. A null value ends in an
                // exception instead of leaving the id unset.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "user_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so {"other":1} is read through fully and then
        // fails because user_id is absent.
        return BlockUserPayload(id ?: throw Util.missingProperty("id", "user_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: BlockUserPayload?) {
        // Null is rejected here, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BlockUserPayload)"
}
