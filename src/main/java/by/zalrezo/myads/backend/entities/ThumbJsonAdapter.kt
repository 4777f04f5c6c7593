/*
 * Converts a Thumb to and from a JSON object of three optional strings and one optional boolean.
 * Unlike the ProlongAd adapters, fromJson treats an absent key and JSON null alike and leaves that
 * property null. An empty object {} therefore yields a Thumb whose four values are all null.
 * Unknown keys are skipped.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThumbJsonAdapter(moshi: Moshi) : JsonAdapter<Thumb>() {

  private val options: JsonReader.Options = JsonReader.Options.of("image_id", "media_storage",
      "path", "yams_storage")

  /**
   * This nullable adapter returns null for JSON null instead of throwing, and the three string
   * fields share it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageId")

  /**
   * javaObjectType asks for the boxed Boolean, which can hold the null that a primitive boolean
   * cannot.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isYams")

  /**
   * 27 is 21 for "GeneratedJsonAdapter(" plus 5 for "Thumb" plus 1 for ')'.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Thumb").append(')') }

  override fun fromJson(reader: JsonReader): Thumb {
    reader.beginObject()
    var imageId: String? = null
    var mediaStorage: String? = null
    var path: String? = null
    var isYams: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageId = nullableStringAdapter.fromJson(reader)
        1 -> mediaStorage = nullableStringAdapter.fromJson(reader)
        2 -> path = nullableStringAdapter.fromJson(reader)
        // The JSON key "yams_storage" maps to the isYams property.
        3 -> isYams = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Thumb(
        imageId = imageId,
        mediaStorage = mediaStorage,
        path = path,
        isYams = isYams
    )
  }

  override fun toJson(writer: JsonWriter, value_: Thumb?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_id")
    // When a property is null, the writer's serializeNulls setting decides whether the name
    // appears with null or is dropped.
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.name("media_storage")
    nullableStringAdapter.toJson(writer, value_.mediaStorage)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("yams_storage")
    nullableBooleanAdapter.toJson(writer, value_.isYams)
    writer.endObject()
  }
}
