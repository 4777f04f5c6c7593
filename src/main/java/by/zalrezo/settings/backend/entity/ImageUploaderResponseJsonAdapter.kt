/*
 * Converts ImageUploaderResponse to and from a JSON object whose keys id and download_url both
 * hold strings. fromJson walks the object once and stores each key in its own local, chosen by the
 * key's index in options. It builds the response only after endObject, so missing keys are
 * reported after the whole object has been read. toJson writes the same two keys in a fixed order
 * through the shared string adapter.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUploaderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUploaderResponse>() {
    /**
     * selectName returns a key's position in this list, and the when in fromJson relies on it: 0
     * is id and 1 is download_url. Reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "download_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    override fun fromJson(reader: JsonReader): ImageUploaderResponse {
        var id: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins, while an
            // explicit JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "download_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageUploaderResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "download_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploaderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("download_url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageUploaderResponse)"
}
