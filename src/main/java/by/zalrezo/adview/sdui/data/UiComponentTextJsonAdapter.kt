/*
 * Converts between UiComponentText and a JSON object with the keys type, label, tooltip and href.
 * Reading collects fields in any order and skips unknown keys. Type and label are required and
 * fail when null or absent, while tooltip and href stay null when missing. Writing emits all four
 * keys in that order.
 */
package by.zalrezo.adview.sdui.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UiComponentTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiComponentText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "tooltip", "href")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  /**
   * Label and tooltip come from the same lookup; the non-null rule for label is enforced by the
   * null check in fromJson, not by the adapter.
   */
  private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java, emptySet(), "label")
  private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(LocalizedValue::class.java, emptySet(), "tooltip")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("UiComponentText").append(')')
  }

  override fun fromJson(reader: JsonReader): UiComponentText {
    var type: String? = null
    var label: LocalizedValue? = null
    var tooltip: LocalizedValue? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name matched none of the options; both the name and its value are consumed so
      // the loop moves to the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> label = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // Presence is not tracked here: an absent tooltip or href and an explicit null both end as
        // null, because every constructor argument is passed.
        2 -> tooltip = nullableLocalizedValueAdapter.fromJson(reader)
        3 -> href = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required values are checked only after the whole object is read, so a missing key is
    // reported whatever the key order.
    return UiComponentText(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        tooltip = tooltip,
        href = href
    )
  }

  /**
   * Keys are written in the order of options, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: UiComponentText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("label")
    localizedValueAdapter.toJson(writer, value.label)
    writer.name("tooltip")
    nullableLocalizedValueAdapter.toJson(writer, value.tooltip)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.endObject()
  }
}
