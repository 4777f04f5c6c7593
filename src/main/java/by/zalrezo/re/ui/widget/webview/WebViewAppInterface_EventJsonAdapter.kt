/*
 * Reads and writes WebViewAppInterface.Event as a JSON object with name and data keys. fromJson
 * walks the object's keys through the options table, records in a bit mask whether data appeared,
 * and then either calls the constructor directly or, when data was absent, uses the Kotlin
 * defaults constructor found by reflection and cached in constructorRef.
 */
package by.zalrezo.re.ui.widget.webview

import by.zalrezo.re.ui.widget.webview.WebViewAppInterface.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class WebViewAppInterface_EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Event>() {
  /**
   * Volatile so a constructor looked up by one thread is seen by others; two threads may each look
   * it up, and either stored result is used.
   */
  @Volatile
  private var constructorRef: Constructor<Event>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, `Any`>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): Event {
    var name: String? = null
    var data: Map<String, Any>? = null
    // Each set bit asks the defaults constructor to use that parameter's default; -1 sets all
    // bits, and -3 is -1 with bit 1 (value 2) cleared, the bit for data.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails at once, while an absent name fails only after the object
        // ends; a repeated key keeps its last value.
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          data = nullableMapOfStringAnyAdapter.fromJson(reader)
          // Marks the defaulted "data" parameter as present in the input.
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
    if (mask == -3) {
      return Event(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          data = data
      )
    }
    // "data" was absent: go through the synthetic defaults constructor so it keeps its default.
    val constructor = constructorRef ?: Event::class.java.getDeclaredConstructor(
        String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // The trailing null fills the marker parameter, and name is still checked because it has no
    // default.
    return constructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        data,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Event?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WebViewAppInterface.Event)"
}
