/*
 * Converts ProlongAd to and from a JSON object whose six keys are all required. fromJson reads
 * keys in any order into nullable locals and throws at once on an explicit null. After endObject,
 * it throws for the first missing key in constructor order, otherwise building the object with
 * named arguments. No field has a default, so no mask or reflective constructor is needed. toJson
 * writes the six keys in declaration order.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProlongAdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProlongAd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("button", "popup", "text", "ok",
      "more", "link")

  /**
   * One LocalizedValue adapter from Moshi serves all five localized fields.
   */
  private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "link")

  override fun fromJson(reader: JsonReader): ProlongAd {
    reader.beginObject()

    var button: LocalizedValue? = null
    var popup: LocalizedValue? = null
    var text: LocalizedValue? = null
    var ok: LocalizedValue? = null
    var more: LocalizedValue? = null
    var link: String? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, so the when branches must
      // stay in the same order as that key list. Unknown keys give -1 and are skipped along with
      // their values.
      when (reader.selectName(options)) {

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> button = localizedValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("button", "button", reader)

        1 -> popup = localizedValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("popup", "popup", reader)
        2 -> text = localizedValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("text", "text", reader)
        3 -> ok = localizedValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ok", "ok", reader)
        4 -> more = localizedValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("more", "more", reader)
        5 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, a body with only button and popup reads without error but fails here on text,
    // the first absent key.
    return ProlongAd(
        button = button ?: throw Util.missingProperty("button", "button", reader),
        popup = popup ?: throw Util.missingProperty("popup", "popup", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
        more = more ?: throw Util.missingProperty("more", "more", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProlongAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("button")
    localizedValueAdapter.toJson(writer, value.button)

    writer.name("popup")
    localizedValueAdapter.toJson(writer, value.popup)

    writer.name("text")
    localizedValueAdapter.toJson(writer, value.text)

    writer.name("ok")
    localizedValueAdapter.toJson(writer, value.ok)

    writer.name("more")
    localizedValueAdapter.toJson(writer, value.more)

    writer.name("link")
    stringAdapter.toJson(writer, value.link)

    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of GeneratedJsonAdapter(ProlongAd): 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ProlongAd").append(')') }
}
