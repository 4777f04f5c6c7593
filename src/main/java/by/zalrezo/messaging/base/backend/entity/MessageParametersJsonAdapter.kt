/*
 * Converts MessageParameters to and from a JSON object of five optional string keys. fromJson
 * records in the bit mask mask0 which keys were seen. When all five appear, it calls the
 * constructor directly. Otherwise it calls the class's synthetic default-argument constructor,
 * which is found by reflection once and cached in constructorRef, so absent fields receive their
 * declared defaults. toJson writes all five keys whether or not they are null.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageParameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "header", "link", "text",
      "sub_text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<MessageParameters>? = null

  override fun fromJson(reader: JsonReader): MessageParameters {
    // mask0 starts with every bit set, and each key seen clears its own bit, from bit 0 for label
    // to bit 4 for subText. For {"label":"a","text":"b"}, bits 0 and 3 are cleared, giving
    // 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    var label: String? = null
    var header: String? = null
    var link: String? = null
    var text: String? = null
    var subText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // label
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // header
          header = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // link
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // text
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // subText
          subText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits all clear, meaning every key was present, so no default
    // needs filling.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageParameters(
          label = label,
          header = header,
          link = link,
          text = text,
          subText = subText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageParameters> =
          this.constructorRef ?:
          MessageParameters::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caching means the reflective lookup normally runs once per adapter. @Volatile makes
            // the stored constructor visible to other threads, and a race between threads only
            // repeats the lookup.
            this.constructorRef = it
          }
      // The bits still set in mask0 tell the synthetic constructor which arguments to replace with
      // their defaults. The trailing null fills its marker parameter.
      return localConstructor.newInstance(
          label,
          header,
          link,
          text,
          subText,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("sub_text")
    nullableStringAdapter.toJson(writer, value_.subText)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("MessageParameters").append(')')
  }
}
