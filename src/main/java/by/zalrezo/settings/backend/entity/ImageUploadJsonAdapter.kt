/*
 * Reads and writes ImageUpload as a JSON object with two required string keys, id and link.
 * fromJson rejects an explicit null for either key as soon as it is read. It reports a missing key
 * only after the whole object has been consumed. Unknown keys are skipped.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [ImageUpload] with Moshi.
 */
class ImageUploadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageUpload>() {
  /**
   * Position 0 is id and 1 is link, matching the when cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link")

  /**
   * Non-null adapter; nulls are caught by the elvis checks at each read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ImageUpload").append(')') }

  override fun fromJson(reader: JsonReader): ImageUpload {
    var id: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input with only an id key, reading completes, and then the missing link throws here.
    return ImageUpload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  /**
   * Both keys are always written, and a null value is refused.
   */
  override fun toJson(writer: JsonWriter, value_: ImageUpload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("link")
    stringAdapter.toJson(writer, value_.link)

    writer.endObject()
  }
}
