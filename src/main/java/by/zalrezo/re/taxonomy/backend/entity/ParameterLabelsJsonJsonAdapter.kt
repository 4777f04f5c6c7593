/*
 * Converts ParameterLabelsJson to and from a JSON object with Moshi, reading both keys through one
 * shared LocalizedValue adapter. fromJson records which keys appeared in a bitmask and passes it
 * to a cached constructor that applies defaults, so absent keys take the class defaults. toJson
 * always writes both keys.
 */
package by.zalrezo.re.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParameterLabelsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ParameterLabelsJson>() {
  /**
   * selectName returns 0 for name and 1 for placeholder, and the branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "placeholder")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ParameterLabelsJson>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ParameterLabelsJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ParameterLabelsJson {
    var name: LocalizedValue? = null
    var placeholder: LocalizedValue? = null
    // With all bits set, every parameter uses its default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          placeholder = nullableLocalizedValueAdapter.fromJson(reader)
          // Clears bit 1; when only placeholder is present the mask ends at -3, so name takes its
          // default of null.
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
    // Looked up once and then reused from constructorRef; the trailing int and marker types select
    // the constructor that applies defaults.
    val localConstructor: Constructor<ParameterLabelsJson> = this.constructorRef ?: ParameterLabelsJson::class.java.getDeclaredConstructor(LocalizedValue::class.java,
        LocalizedValue::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    val result = localConstructor.newInstance(
        name,
        placeholder,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ParameterLabelsJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableLocalizedValueAdapter.toJson(writer, value.name)
    writer.name("placeholder")
    nullableLocalizedValueAdapter.toJson(writer, value.placeholder)
    writer.endObject()
  }
}
