/*
 * Reads and writes BlocketImageUploaderResponse, where status is required and img_id may be
 * absent. While parsing, a bit mask records whether img_id appeared. If it did, the ordinary
 * constructor runs; otherwise a reflective constructor that takes the mask applies the Kotlin
 * default for imageId. That reflective constructor is looked up once and cached in a volatile
 * field that later calls share.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BlocketImageUploaderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlocketImageUploaderResponse>() {
  @Volatile
  private var constructorRef: Constructor<BlocketImageUploaderResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("status", "img_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageId")

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("BlocketImageUploaderResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BlocketImageUploaderResponse {
    var status: String? = null
    var imageId: String? = null
    // Bit mask of constructor parameters left to their defaults; a cleared bit means the value was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> {
          imageId = nullableStringAdapter.fromJson(reader)
          // -3 clears bit 1, the imageId parameter, so even an explicit JSON null for img_id
          // counts as supplied.
          mask = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was read, so the ordinary constructor is enough; a missing status
    // still throws.
    if (mask == -3) {
      return BlocketImageUploaderResponse(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          imageId = imageId
      )
    }
    // Example: {"status":"TRANS_OK"} keeps mask at -1, so Kotlin's default-argument constructor
    // (String, String, int, marker) receives -1 and fills imageId with its default null. The field
    // is volatile so a cached reference is visible to other threads.
    val constructor: Constructor<BlocketImageUploaderResponse> = this.constructorRef
        ?: BlocketImageUploaderResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return constructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        imageId,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BlocketImageUploaderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("img_id")
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.endObject()
  }
}
