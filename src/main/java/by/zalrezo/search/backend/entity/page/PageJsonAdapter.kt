/*
 * Reads and writes Page as a JSON object with Moshi, matching the keys label, num and token by
 * their position in options. fromJson collects values in locals and builds Page only after the
 * object closes, while toJson names the three keys in a fixed order and passes each value, null or
 * not, to the writer.
 */
package by.zalrezo.search.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Page>() {
  /**
   * The order of these names fixes the selectName results 0, 1 and 2 handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "num", "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "num")

  public override fun fromJson(reader: JsonReader): Page {
    var label: String? = null
    var num: Long? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key missing from the input leaves its local null, so an empty object {} gives
      // Page(null, null, null); a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          label = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          num = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Page(
        label = label,
        num = num,
        token = token
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Page?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("num")
    nullableLongAdapter.toJson(writer, value_.num)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity 26 equals the length of GeneratedJsonAdapter(Page): 21 + 4 + 1.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Page").append(')') }
}
