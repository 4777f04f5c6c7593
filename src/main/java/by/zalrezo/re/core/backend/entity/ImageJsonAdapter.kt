/*
 * Reads and writes an Image as a JSON object with the keys id and yams_storage, through Moshi's
 * string and boolean adapters. fromJson accepts the keys in any order, treats a missing key and
 * JSON null alike as null, and skips unknown keys; toJson writes both keys in a fixed order.
 */
package by.zalrezo.re.core.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "yams_storage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isYams")

  /**
   * Neither property is required, so an empty object {} yields Image(id = null, isYams = null)
   * rather than an error.
   */
  override fun fromJson(reader: JsonReader): Image {
    var id: String? = null
    var isYams: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        1 -> isYams = this.nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Image(
        id = id,
        isYams = isYams
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value.id)
    writer.name("yams_storage")
    this.nullableBooleanAdapter.toJson(writer, value.isYams)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
