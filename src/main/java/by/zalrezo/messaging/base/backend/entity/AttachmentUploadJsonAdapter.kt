/*
 * Converts AttachmentUpload to and from a JSON object with two string keys, filename and
 * download_url. fromJson walks the keys once and keeps each recognised value in a local. It skips
 * unknown keys, and builds the object only after the closing brace, so both keys must be present.
 * toJson writes both keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentUploadJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentUpload>() {

    /**
     * selectName returns the position in this list: 0 means filename, which fills the id property,
     * and 1 means download_url. Any other key yields -1.
     */
    private val options = JsonReader.Options.of("filename", "download_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AttachmentUpload {
        var id: String? = null
        var downloadUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value replaces the earlier one. A JSON null here
                // fails at once instead of counting as absent.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "filename", reader)
                1 -> downloadUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadUrl", "download_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentUpload(
            id ?: throw Util.missingProperty("id", "filename", reader),
            downloadUrl ?: throw Util.missingProperty("downloadUrl", "download_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttachmentUpload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value.id)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AttachmentUpload)"
}
