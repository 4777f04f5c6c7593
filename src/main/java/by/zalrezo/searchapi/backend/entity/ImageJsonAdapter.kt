/*
 * Reads and writes an Image as a JSON object with Moshi. All four properties are nullable, so a
 * missing or null key never fails, and {} reads as an Image with every field null. One String
 * adapter serves path, id and media_storage, and a boxed Boolean adapter serves yams_storage. Only
 * the four stored fields are read or written; the lazy URL properties of Image play no part here.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * selectName returns the position in this list, and the branches in fromJson are matched to it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("path", "id", "media_storage", "yams_storage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "path")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null for yams_storage reads as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isYams")

  /**
   * When a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): Image {
    var path: String? = null
    var id: String? = null
    var mediaStorage: String? = null
    var isYams: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> path = this.nullableStringAdapter.fromJson(reader)
        1 -> id = this.nullableStringAdapter.fromJson(reader)
        2 -> mediaStorage = this.nullableStringAdapter.fromJson(reader)
        3 -> isYams = this.nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The URL properties are lazy, so building the Image here computes none of them.
    return Image(
        path = path,
        id = id,
        mediaStorage = mediaStorage,
        isYams = isYams
    )
  }

  /**
   * The same four keys are written in option order; the lazily built URLs are not written.
   */
  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    this.nullableStringAdapter.toJson(writer, value.path)
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value.id)
    writer.name("media_storage")
    this.nullableStringAdapter.toJson(writer, value.mediaStorage)
    writer.name("yams_storage")
    this.nullableBooleanAdapter.toJson(writer, value.isYams)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
