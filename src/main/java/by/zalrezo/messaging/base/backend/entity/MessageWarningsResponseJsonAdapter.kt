/*
 * Converts MessageWarningsResponse to and from JSON. fromJson reads text_by and text_ru with one
 * String adapter, skips any other key, and builds the object only after the closing brace. toJson
 * writes both fields back under the same names.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageWarningsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageWarningsResponse>() {
    /**
     * Index 0 is text_by and 1 is text_ru, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text_by",
        "text_ru")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "textBy")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MessageWarningsResponse").append(')') }

    override fun fromJson(reader: JsonReader): MessageWarningsResponse {
        var textBy: String? = null
        var textRu: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textBy = stringAdapter.fromJson(reader)
                    // A JSON null is rejected at once; a later duplicate key simply overwrites the
                    // earlier value.
                    if (textBy == null) {
                        throw Util.unexpectedNull("textBy", "text_by", reader)
                    }
                }
                1 -> {
                    textRu = stringAdapter.fromJson(reader)
                    if (textRu == null) {
                        throw Util.unexpectedNull("textRu", "text_ru", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so no mask is kept. A key still null here was never
        // present, and missingProperty reports it, textBy first if both are absent.
        return MessageWarningsResponse(
            textBy = textBy ?: throw Util.missingProperty("textBy", "text_by", reader),
            textRu = textRu ?: throw Util.missingProperty("textRu", "text_ru", reader)
        )
    }

    /**
     * A non-null value always produces an object with both keys, since neither property can be
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: MessageWarningsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text_by")
        stringAdapter.toJson(writer, value_.textBy)
        writer.name("text_ru")
        stringAdapter.toJson(writer, value_.textRu)
        writer.endObject()
    }
}
