/*
 * Moshi adapter between JSON and LocalizedConfigResponse that hands the "config" value to a Config
 * adapter from the supplied Moshi instance. fromJson tracks in a bit mask whether "config" was
 * seen. Based on that mask, it chooses between the plain constructor and a cached reflective
 * default-argument constructor.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalizedConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizedConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("config")

  private val nullableConfigAdapter: JsonAdapter<Config?> = moshi.adapter(Config::class.java,
      emptySet(), "config")

  @Volatile
  private var constructorRef: Constructor<LocalizedConfigResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LocalizedConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): LocalizedConfigResponse {
    var config: Config? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          config = nullableConfigAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2. An explicit JSON null still counts as supplied, so
          // {"config": null} takes the plain constructor with null.
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      LocalizedConfigResponse(
          config = config
      )
    } else {
      // Reached for {} or an object with only unknown keys. Mask -1 makes the synthetic
      // constructor apply the default, which is also null.
      val localConstructor: Constructor<LocalizedConfigResponse> = this.constructorRef ?:
          LocalizedConfigResponse::class.java.getDeclaredConstructor(Config::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          config,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LocalizedConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    // A null config becomes JSON null or is dropped, according to the writer's serializeNulls
    // setting.
    nullableConfigAdapter.toJson(writer, value.config)
    writer.endObject()
  }
}
