/*
 * Reads and writes ConversationIdPayload as a JSON object holding only ad_id, using Moshi's
 * adapter for primitive long. fromJson collects ad_id while skipping unknown names, then requires
 * it to have been seen. toJson always writes the one key, and a null payload is rejected.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ConversationIdPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationIdPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id")
    /**
     * The primitive long class is requested, so the resolved adapter reads a JSON number and
     * rejects null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "adId")

    /**
     * Capacity 43 is 21 characters of prefix, 21 of class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConversationIdPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationIdPayload? {
        // Boxed and starting at null so that an absent ad_id can be told apart from a real 0.
        var adId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For {"ad_id":7,"extra":true}, extra is skipped and adId becomes 7; a repeated
                // ad_id keeps the last value.
                0 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
            }
        }
        reader.endObject()
        return ConversationIdPayload(
            adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationIdPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        longAdapter.toJson(writer, value.adId)
        writer.endObject()
    }
}
