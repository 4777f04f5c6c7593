/*
 * Converts ImageUploaderResponse to and from a JSON object with the keys status and img_id.
 * fromJson reads the names in any order, maps each one through options to a case index, and skips
 * unknown keys together with their values. A null or absent status throws, while img_id may be
 * null or absent. The object is then built through the defaults constructor, found by reflection,
 * so an absent img_id falls back to the class default.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ImageUploaderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUploaderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "img_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imageId")

  /**
   * Caches the defaults constructor, which is filled in on the first fromJson call; volatile so
   * other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ImageUploaderResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ImageUploaderResponse").append(')') }

  override fun fromJson(reader: JsonReader): ImageUploaderResponse {
    var status: String? = null
    var imageId: String? = null
    // Bit mask of constructor parameters that should take their default: -1 sets every bit, so
    // each parameter starts out marked as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          imageId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the imageId parameter: -1 and 0xfffffffd gives -3, so a present img_id,
          // even a null one, overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
        ImageUploaderResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments follow the synthetic signature: the field values, then the mask, then a null
    // marker slot.
    return localConstructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        imageId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, entity: ImageUploaderResponse?) {
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, entity.status)
    writer.name("img_id")
    nullableStringAdapter.toJson(writer, entity.imageId)
    writer.endObject()
  }
}
