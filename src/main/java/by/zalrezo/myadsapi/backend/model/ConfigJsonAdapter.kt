/*
 * Reads and writes Config JSON by hand. fromJson tracks which of the three keys appeared in a bit
 * mask, and if any were missing it calls Kotlin's default-arguments constructor by reflection to
 * fill them in. toJson writes all three keys in a fixed order.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {

  /**
   * Indices 0, 1 and 2 here are the branch numbers in fromJson, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "params")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter<LocalizedValue?>(LocalizedValue::class.java, emptySet(), "title")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter<Map<String,
          Any>>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "params")

  /**
   * Cached after the first lookup; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Config>? = null

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Config").append(')')
  }

  override fun fromJson(reader: JsonReader): Config {
    var title: LocalizedValue? = null
    var description: LocalizedValue? = null
    var params: Map<String, Any>? = null
    // One bit per property, all set at the start; reading a key clears its bit, so a bit still set
    // means "use the default". Repeated keys overwrite, and the last one wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          description = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          params = mapOfStringAnyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("params", "params", reader)
          mask0 = mask0 and 0x00000004.inv()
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
    if (mask0 == 0xfffffff8.toInt()) {
      return Config(title, description, params as Map<String, Any>)
    } else {
      val localConstructor: Constructor<Config>? = constructorRef
      val constructor: Constructor<Config> = localConstructor ?:
          Config::class.java.getDeclaredConstructor(LocalizedValue::class.java,
          LocalizedValue::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: with only "name" present, mask0 is 0xfffffffe, so the constructor keeps title and
      // defaults description to null and params to an empty map.
      return constructor.newInstance(title, description, params, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableLocalizedValueAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableLocalizedValueAdapter.toJson(writer, value.description)
    writer.name("params")
    mapOfStringAnyAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
