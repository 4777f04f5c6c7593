/*
 * Converts a ProlongAd to and from a JSON object with five LocalizedValue fields and one string
 * link. fromJson matches each name against a fixed options table and holds each value in a local.
 * It builds the ProlongAd only after endObject, so all six fields are required and none may be
 * JSON null. toJson writes all six names in a fixed order. Both directions share the two delegate
 * adapters taken from the Moshi instance at construction.
 */
package by.zalrezo.myads.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProlongAdJsonAdapter(moshi: Moshi) : JsonAdapter<ProlongAd>() {

  /**
   * The list order gives the indexes that selectName returns and the when branches in fromJson
   * expect, e.g. "ok" selects 3. Reordering this list without the branches would store values in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "popup", "text", "ok",
      "more", "link")

  private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  /**
   * Capacity 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "ProlongAd" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ProlongAd").append(')') }

  override fun fromJson(reader: JsonReader): ProlongAd {
    reader.beginObject()
    var button: LocalizedValue? = null
    var popup: LocalizedValue? = null
    var text: LocalizedValue? = null
    var ok: LocalizedValue? = null
    var more: LocalizedValue? = null
    var link: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here at once. A repeated name simply overwrites the
        // earlier value.
        0 -> button = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        1 -> popup = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popup",
            "popup", reader)
        2 -> text = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text", reader)
        3 -> ok = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok",
            reader)
        4 -> more = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more",
            "more", reader)
        5 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a whole nested object or array, so the loop resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any name absent from the input leaves its local null and fails here, naming that property.
    return ProlongAd(
        button = button ?: throw Util.missingProperty("button", "button", reader),
        popup = popup ?: throw Util.missingProperty("popup", "popup", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
        more = more ?: throw Util.missingProperty("more", "more", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProlongAd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    localizedValueAdapter.toJson(writer, value_.button)
    writer.name("popup")
    localizedValueAdapter.toJson(writer, value_.popup)
    writer.name("text")
    localizedValueAdapter.toJson(writer, value_.text)
    writer.name("ok")
    localizedValueAdapter.toJson(writer, value_.ok)
    writer.name("more")
    localizedValueAdapter.toJson(writer, value_.more)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
