/*
 * Reads and writes AttachmentPayload JSON with Moshi, using per-type adapters for id, type and
 * parameters that are fetched once from the Moshi instance. The data class has no defaults, so
 * fromJson needs no mask or reflection: it collects the three values and calls the constructor
 * directly.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("deprecation")
class AttachmentPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentPayload>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "type", "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val attachmentTypeResponseAdapter: JsonAdapter<AttachmentTypeResponse> = moshi.adapter(AttachmentTypeResponse::class.java, emptySet(), "type")
    private val attachmentPayloadParamsAdapter: JsonAdapter<AttachmentPayloadParams> = moshi.adapter(AttachmentPayloadParams::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): AttachmentPayload? {
        var id: String? = null
        var type: AttachmentTypeResponse? = null
        var params: AttachmentPayloadParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for any key throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = attachmentTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> params = attachmentPayloadParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "parameters", reader)
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, and missingProperty turns that into
        // an error naming both the Kotlin and the JSON names, such as params and parameters.
        return AttachmentPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            params = params ?: throw Util.missingProperty("params", "parameters", reader)
        )
    }

    /**
     * Writes all three keys in a fixed order; a null payload throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        attachmentTypeResponseAdapter.toJson(writer, value_.type)
        writer.name("parameters")
        attachmentPayloadParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact output length: 21 characters of prefix, 17 of class name and 1 closing
        // parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("AttachmentPayload").append(')')
        return sb.toString()
    }
}
