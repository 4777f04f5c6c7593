/*
 * Converts between JSON objects and Params through Moshi, passing each property to a nested
 * adapter that is fetched once when the adapter is built. fromJson records in a bit mask which of
 * the seven keys appeared. When all seven did, it calls the ordinary constructor. Otherwise it
 * looks up Kotlin's default-arguments constructor by reflection and caches it, so absent keys take
 * their declared defaults. toJson always writes all seven keys in one fixed order.
 */
package by.zalrezo.adview.sdui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Params>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the when
   * branches in fromJson; "button_style" and "on_click" fill buttonStyle and uiAction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "body", "label", "href", "text", "button_style", "on_click")

  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "href")

  private val listOfUiComponentTextAdapter: JsonAdapter<List<UiComponentText>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UiComponentText::class.java), emptySet(), "text")

  private val nullableUiActionAdapter: JsonAdapter<UiAction?> =
      moshi.adapter(UiAction::class.java, emptySet(), "uiAction")

  /**
   * Holds the default-arguments constructor after its first reflective lookup; Volatile makes a
   * stored value visible to other threads that use this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Params>? = null

  override fun fromJson(reader: JsonReader): Params {
    var title: LocalizedValue? = null
    var body: LocalizedValue? = null
    var label: LocalizedValue? = null
    var href: String? = null
    var text: List<UiComponentText>? = null
    var buttonStyle: String? = null
    var uiAction: UiAction? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one and clears the same bit again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for a key not in options, so the name and its whole value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          body = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          label = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          text = listOfUiComponentTextAdapter.fromJson(reader)
          // An explicit JSON null for text fails here, while an absent text key is not caught and
          // leaves bit 4 set for the constructor below.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }

          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          buttonStyle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          uiAction = nullableUiActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 6 follow the options order; with every key present only those bits are cleared,
    // giving 0xFFFFFF80, but if href is absent bit 3 stays set, giving 0xFFFFFF88 and the else
    // branch.
    if (mask0 == 0xffffff80.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Params(
        title = title,
        body = body,
        label = label,
        href = href,
        text = text as List<UiComponentText>,
        buttonStyle = buttonStyle,
        uiAction = uiAction
      )
    } else {
      val localConstructor: Constructor<Params> = this.constructorRef ?:
          Params::class.java.getDeclaredConstructor(LocalizedValue::class.java,
              LocalizedValue::class.java, LocalizedValue::class.java, String::class.java,
              List::class.java, String::class.java, UiAction::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit makes this constructor use that parameter's declared default instead of the
      // null passed, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          title, body, label, href, text, buttonStyle, uiAction, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go through nullable adapters as JSON nulls, which the writer drops unless
    // serializeNulls is on.
    writer.beginObject()
    writer.name("title")
    nullableLocalizedValueAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableLocalizedValueAdapter.toJson(writer, value_.body)
    writer.name("label")
    nullableLocalizedValueAdapter.toJson(writer, value_.label)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.name("text")
    listOfUiComponentTextAdapter.toJson(writer, value_.text)
    writer.name("button_style")
    nullableStringAdapter.toJson(writer, value_.buttonStyle)
    writer.name("on_click")
    nullableUiActionAdapter.toJson(writer, value_.uiAction)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Params").append(')')
  }
}
