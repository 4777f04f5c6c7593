/*
 * Moshi adapter that turns a JSON object into DeactivationDisclaimerConfig and back, reading only
 * the "items" key through a list adapter obtained from the supplied Moshi instance. fromJson
 * records in a bit mask whether "items" appeared. It then calls either the public constructor or a
 * cached reflective default-argument constructor, so the Kotlin default applies when the key is
 * missing.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeactivationDisclaimerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DeactivationDisclaimerConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfItemAdapter: JsonAdapter<List<DeactivationDisclaimerConfig.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          DeactivationDisclaimerConfig.Item::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<DeactivationDisclaimerConfig>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeactivationDisclaimerConfig").append(')') }

  override fun fromJson(reader: JsonReader): DeactivationDisclaimerConfig {
    var items: List<DeactivationDisclaimerConfig.Item>? = null
    // A set bit 0 means items was not read; clearing it gives -2, which marks every parameter as
    // supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for items is rejected because the field is non-null.
          items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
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
      DeactivationDisclaimerConfig(
          items = items!!
      )
    } else {
      // Reached when items was absent: the synthetic constructor receives mask -1 and substitutes
      // emptyList(). Concurrent calls may each look the constructor up before the volatile cache
      // is set.
      val localConstructor: Constructor<DeactivationDisclaimerConfig> = this.constructorRef ?:
          DeactivationDisclaimerConfig::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DeactivationDisclaimerConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
