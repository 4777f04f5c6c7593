package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class UnreadCounterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadCounterResponse>() {

    override fun fromJson(reader: JsonReader): UnreadCounterResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            // No declared properties: every name is skipped.
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return UnreadCounterResponse()
    }

    override fun toJson(writer: JsonWriter, value_: UnreadCounterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UnreadCounterResponse").append(')')
    }
}
