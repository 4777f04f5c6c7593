/*
 * Converts MarkMessageAsReadEventResponse to and from a JSON object with "incoming" and
 * "message_id". No parameter has a default, so reading needs no mask or reflection. It collects
 * both values, then fails if either never appeared.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarkMessageAsReadEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsReadEventResponse>() {

    /**
     * Positions give selectName's results: 0 is "incoming", 1 is "message_id", and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incoming", "message_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isIncoming")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MarkMessageAsReadEventResponse {
        reader.beginObject()
        // Null marks "not yet seen" until the loop assigns a value. A key that appears twice keeps
        // its last value.
        var `isIncoming`: Boolean? = null
        var `id`: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, unlike a missing key, which fails only
                // after the whole object is read.
                0 -> `isIncoming` = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncoming",
                        "incoming", reader)
                1 -> `id` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "message_id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"incoming":false} reaches this point with id still null, so missingProperty is
        // thrown for "message_id".
        return MarkMessageAsReadEventResponse(
            isIncoming = `isIncoming` ?: throw Util.missingProperty("isIncoming", "incoming", reader),
            id = `id` ?: throw Util.missingProperty("id", "message_id", reader)
        )
    }

    /**
     * Writes both keys in fixed order and throws for a null value.
     */
    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadEventResponse?) {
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

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MarkMessageAsReadEventResponse").append(')')
    }
}
