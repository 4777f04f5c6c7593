/*
 * Reads and writes a single-key response object. fromJson reads "config" through the Config
 * adapter, skips other keys, and picks a constructor by whether the key appeared. toJson always
 * writes the key, whether or not its value is null.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalizedConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocalizedConfigResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("config")

  private val nullableConfigAdapter: JsonAdapter<Config?> = moshi.adapter<Config?>(Config::class.java, emptySet(), "config")

  @Volatile
  private var constructorRef: Constructor<LocalizedConfigResponse>? = null

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("LocalizedConfigResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalizedConfigResponse {
    var config: Config? = null
    // Bit 0 stays set until "config" is read; a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          config = nullableConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present, so no defaults are needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return LocalizedConfigResponse(config)
    } else {
      val localConstructor: Constructor<LocalizedConfigResponse>? = constructorRef
      val constructor: Constructor<LocalizedConfigResponse> = localConstructor ?:
          LocalizedConfigResponse::class.java.getDeclaredConstructor(Config::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // With the key missing, mask0 is -1, so the default null is used for config.
      return constructor.newInstance(config, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LocalizedConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    nullableConfigAdapter.toJson(writer, value.config)
    writer.endObject()
  }
}
