/*
 * Converts InfoArea to and from JSON, where only id is required and the other five keys have
 * Kotlin defaults. fromJson reads each known key through one of three shared adapters and records
 * in a bit mask which defaulted keys arrived. When all of them arrived it calls the constructor
 * directly. Otherwise it calls a cached reflective constructor that fills in defaults for the
 * missing ones. toJson writes every property back under its JSON key.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InfoAreaJsonAdapter(moshi: Moshi) : JsonAdapter<InfoArea>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "text",
      "button_text", "sub_text", "link")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Because this adapter is nullable, a JSON null for header, text, button_text or sub_text gives
   * null instead of an error.
   */
  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "header")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("InfoArea").append(')') }

  @Volatile
  private var constructorRef: Constructor<InfoArea>? = null

  public override fun fromJson(reader: JsonReader): InfoArea {
    // Each set bit marks a parameter that still needs its default. Starting from -1, every bit is
    // set, and reading a key clears that key's bit. Bit 0x1 belongs to id, which has no default,
    // so it is never cleared.
    var mask0 = -1
    var id: Long? = null
    var header: LocalizedValue? = null
    var infoMessage: LocalizedValue? = null
    var buttonText: LocalizedValue? = null
    var subText: LocalizedValue? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // header
          header = nullableLocalizedValueAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed in
          // place of the default.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // text
          infoMessage = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // button_text
          buttonText = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // sub_text
          subText = nullableLocalizedValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // link
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
              reader)
          // This bit is cleared only after a non-null string has been read, so a cleared 0x20 bit
          // means link is not null.
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 0x2 through 0x20 cleared, which means all five defaulted keys
    // were present. If only link is missing, the mask is 0xffffffe1 and the else branch runs.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InfoArea(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          header = header,
          infoMessage = infoMessage,
          buttonText = buttonText,
          subText = subText,
          link = link as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<InfoArea> = this.constructorRef ?:
          InfoArea::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          LocalizedValue::class.java, LocalizedValue::class.java, LocalizedValue::class.java, LocalizedValue::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing mask tells the constructor which arguments to replace with defaults, and null
      // fills the marker parameter. id is checked before the call, so a missing id throws before
      // the reflective call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          header,
          infoMessage,
          buttonText,
          subText,
          link,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InfoArea?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and null LocalizedValue fields go through the
    // nullable adapter.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("header")
    nullableLocalizedValueAdapter.toJson(writer, value_.header)
    writer.name("text")
    nullableLocalizedValueAdapter.toJson(writer, value_.infoMessage)
    writer.name("button_text")
    nullableLocalizedValueAdapter.toJson(writer, value_.buttonText)
    writer.name("sub_text")
    nullableLocalizedValueAdapter.toJson(writer, value_.subText)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
