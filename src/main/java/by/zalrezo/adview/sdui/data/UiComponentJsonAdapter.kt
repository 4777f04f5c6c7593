/*
 * Converts between UiComponent objects and JSON objects with the keys v, key, ui_component,
 * params, icon and children. Each value is handed to an adapter obtained from the Moshi instance
 * given at construction. Reading gathers fields in any order and skips unknown keys. It then
 * builds the object directly, or through a cached reflective constructor when some optional keys
 * were absent. Writing emits all six keys in a fixed order.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UiComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiComponent>() {
  /**
   * The position of each name here is the case number matched in fromJson, so reordering these
   * names changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "v",
      "key",
      "ui_component",
      "params",
      "icon",
      "children"
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val nullableParamsAdapter: JsonAdapter<Params?> = moshi.adapter(Params::class.java, emptySet(),
      "params")

  private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
      "icon")

  /**
   * Children are resolved through the same Moshi instance, so nested objects are read and written
   * recursively by a UiComponent adapter.
   */
  private val nullableListOfUiComponentAdapter: JsonAdapter<List<UiComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UiComponent::class.java), emptySet(), "children")

  /**
   * Filled the first time the defaults path runs and reused afterwards; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<UiComponent>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("UiComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): UiComponent {
    var version: String? = null
    var key: String? = null
    var uiComponentType: String? = null
    var params: Params? = null
    var icon: Icon? = null
    var children: List<UiComponent>? = null
    // A set bit means not seen; keys 3, 4 and 5 clear bits 0x8, 0x10 and 0x20. An explicit JSON
    // null still clears its bit, so the field gets null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Required strings fail at once on an explicit null, while an absent key is only reported
        // after the whole object is read.
        0 -> version = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "v", reader)
        1 -> key = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("key", "key", reader)
        2 -> uiComponentType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uiComponentType", "ui_component", reader)
        3 -> {
          params = nullableParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          icon = nullableIconAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          children = nullableListOfUiComponentAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // This is true only when all three optional keys appeared: -1 with bits 0x38 cleared is
    // 0xffffffc7.
    if (mask0 == 0xffffffc7.toInt()) {
      return UiComponent(
          version = version ?: throw Util.missingProperty("version", "v", reader),
          key = key ?: throw Util.missingProperty("key", "key", reader),
          uiComponentType = uiComponentType ?: throw Util.missingProperty("uiComponentType", "ui_component",
              reader),
          params = params,
          icon = icon,
          children = children
      )
    } else {
      // For example, if only children is present, mask0 is 0xffffffdf. Bits 0x8 and 0x10 stay set,
      // so this constructor uses the declared defaults for params and icon. The trailing null
      // passed below fills the marker parameter.
      val localConstructor: Constructor<UiComponent> = this.constructorRef ?:
          UiComponent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Params::class.java, Icon::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this.constructorRef = it
                  }
      return localConstructor.newInstance(
          version ?: throw Util.missingProperty("version", "v", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          uiComponentType ?: throw Util.missingProperty("uiComponentType", "ui_component", reader),
          params,
          icon,
          children,
          mask0,
          null
      )
    }
  }

  /**
   * Optional properties are passed on even when null; whether a null name appears in the output
   * depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: UiComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("v")
    stringAdapter.toJson(writer, value.version)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("ui_component")
    stringAdapter.toJson(writer, value.uiComponentType)
    writer.name("params")
    nullableParamsAdapter.toJson(writer, value.params)
    writer.name("icon")
    nullableIconAdapter.toJson(writer, value.icon)
    writer.name("children")
    nullableListOfUiComponentAdapter.toJson(writer, value.children)
    writer.endObject()
  }
}
