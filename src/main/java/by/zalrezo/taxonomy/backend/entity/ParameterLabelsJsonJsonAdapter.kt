/*
 * Reads and writes ParameterLabelsJson as a JSON object with optional name and placeholder keys,
 * using one LocalizedValue adapter for both. fromJson records in a bit mask which keys it saw.
 * When a key is missing, it builds the object through Kotlin's default-argument constructor, so
 * the missing values take their declared defaults.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParameterLabelsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParameterLabelsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "placeholder")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ParameterLabelsJson>? = null

  override fun fromJson(reader: JsonReader): ParameterLabelsJson {
    var name: LocalizedValue? = null
    var placeholder: LocalizedValue? = null
    // All bits start set. Bit 0 is cleared when name is read and bit 1 when placeholder is read,
    // even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          placeholder = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // When both keys are read, bits 0 and 1 are cleared from -1, which gives -4, so the plain
    // constructor is used.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return ParameterLabelsJson(
          name = name,
          placeholder = placeholder
      )
    }
    val localConstructor: Constructor<ParameterLabelsJson>? = constructorRef
    val constructor: Constructor<ParameterLabelsJson>
    // The default-argument constructor takes both values, the mask and a marker argument passed as
    // null. A set bit tells it to use the default for that parameter. For example, if only name is
    // present the mask is -2, so placeholder takes its default of null.
    if (localConstructor == null) {
      constructor =
          ParameterLabelsJson::class.java.getDeclaredConstructor(LocalizedValue::class.java,
          LocalizedValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
    } else {
      constructor = localConstructor
    }
    return constructor.newInstance(name, placeholder, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ParameterLabelsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableLocalizedValueAdapter.toJson(writer, value_.name)
    writer.name("placeholder")
    nullableLocalizedValueAdapter.toJson(writer, value_.placeholder)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(")
      .append("ParameterLabelsJson")
      .append(')')
      .toString()
}
