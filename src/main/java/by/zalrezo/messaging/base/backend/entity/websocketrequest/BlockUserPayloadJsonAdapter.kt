/*
 * Converts BlockUserPayload to and from a one-key JSON object, using a String adapter resolved
 * once from the supplied Moshi. fromJson walks the object's names, keeps the user_id value, skips
 * anything else and fails if user_id is absent or null. toJson writes exactly that one key.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class BlockUserPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BlockUserPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Capacity 38 is the exact length: 21 characters of prefix, 16 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BlockUserPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockUserPayload? {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated user_id overwrites the earlier value, so
                // {"user_id":"a","user_id":"b"} yields id "b"; an explicit JSON null throws
                // instead.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "user_id", reader)
            }
        }
        reader.endObject()
        // An id still null here means user_id never appeared, so missingProperty throws rather
        // than building a payload without an id.
        return BlockUserPayload(
            id = id ?: throw Util.missingProperty("id", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlockUserPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
