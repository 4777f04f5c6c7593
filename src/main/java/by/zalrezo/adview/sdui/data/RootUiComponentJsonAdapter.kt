/*
 * Reads and writes RootUiComponent as JSON through Moshi. One String adapter serves the three
 * required strings, and a nullable list adapter serves children. fromJson collects values by key
 * and checks that each required value appeared before it builds the object. toJson writes all four
 * keys.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RootUiComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RootUiComponent>() {
  /**
   * The order of these names fixes the indices that selectName returns for the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("v", "key", "ui_component",
      "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "version")

  private val nullableListOfUiComponentAdapter:
      JsonAdapter<List<UiComponent>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      UiComponent::class.java), emptySet(), "children")

  override fun fromJson(reader: JsonReader): RootUiComponent {
    var version: String? = null
    var key: String? = null
    var uiComponent: String? = null
    var children: List<UiComponent>? = null
    reader.beginObject()
    // If a key repeats, the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          version = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required string fails at once, naming both the Kotlin
          // property and the JSON key.
          if (version == null) {
            throw Util.unexpectedNull("version", "v", reader)
          }

        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }

        }
        2 -> {
          uiComponent = stringAdapter.fromJson(reader)
          if (uiComponent == null) {
            throw Util.unexpectedNull("uiComponent", "ui_component", reader)
          }

        }
        3 -> {
          // An absent "children" key and an explicit null both leave children null.
          children = nullableListOfUiComponentAdapter.fromJson(reader)

        }
      }
    }
    reader.endObject()
    // Absent keys are reported only after the whole object is read, checked in the order version,
    // key, uiComponent; for {"v":"1","key":"k"} the error names uiComponent and ui_component.
    if (version == null) {
      throw Util.missingProperty("version", "v", reader)
    } else if (key == null) {
      throw Util.missingProperty("key", "key", reader)
    } else if (uiComponent == null) {
      throw Util.missingProperty("uiComponent", "ui_component", reader)
    }

    return RootUiComponent(
        version = version,
        key = key,
        uiComponent = uiComponent,
        children = children
    )
  }

  override fun toJson(writer: JsonWriter, value_: RootUiComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("v")
    stringAdapter.toJson(writer, value_.version)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("ui_component")
    stringAdapter.toJson(writer, value_.uiComponent)
    writer.name("children")
    nullableListOfUiComponentAdapter.toJson(writer, value_.children)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("RootUiComponent").append(')')
  }
}
