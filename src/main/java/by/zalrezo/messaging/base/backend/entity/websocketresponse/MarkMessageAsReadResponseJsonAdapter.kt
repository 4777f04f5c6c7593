package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarkMessageAsReadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkMessageAsReadResponse>() {

    /**
     * No names are known, so selectName always returns -1 and every key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): MarkMessageAsReadResponse {
        // The body must still be a JSON object. An array or a primitive fails at beginObject.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The contents are discarded, so each call yields a fresh empty instance.
        return MarkMessageAsReadResponse()
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes an empty object.
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("MarkMessageAsReadResponse")
            append(')')
        }
    }
}
