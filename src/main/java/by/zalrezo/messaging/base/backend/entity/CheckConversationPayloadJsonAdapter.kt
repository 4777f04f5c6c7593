/*
 * Maps CheckConversationPayload to and from a one-key JSON object, ad_id, holding a long. Reading
 * skips unknown keys and requires ad_id, and writing emits exactly that key.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckConversationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CheckConversationPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ad_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "adId")

    override fun fromJson(reader: JsonReader): CheckConversationPayload {
        var adId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives 0 only for ad_id. A repeated ad_id overwrites the earlier
                // value, and a null value fails here.
                0 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing ad_id is reported only once the whole object has been consumed, so {} fails
        // here and not earlier.
        return CheckConversationPayload(adId ?: throw Util.missingProperty("adId", "ad_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckConversationPayload?) {
        // Serializing null is refused, so callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        longAdapter.toJson(writer, value.adId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckConversationPayload)"
}
