/*
 * Reads and writes Span objects whose four keys are all required. Integers go through Moshi's
 * primitive int adapter, and both strings share one string adapter. Parsing collects each value
 * into a nullable local and skips unknown keys. It checks for absent keys only after the object
 * closes, so the keys may arrive in any order.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Span>() {

  /**
   * Indices from selectName follow this order: start 0, end 1, style 2, content 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "style", "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "style")

  /**
   * Capacity 26 = 21 + 4 + 1, the exact result length.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Span").append(')')
  }

  override fun fromJson(reader: JsonReader): Span {
    // A boxed Int? lets null mean not yet seen, apart from a real 0.
    var start: Int? = null
    var end: Int? = null
    var style: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for an int throws here rather than defaulting to 0.
          start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        }
        1 -> {
          end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        }
        2 -> {
          style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
        }
        3 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // start and end are taken as given; no relation between them is checked.
    return Span(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Span?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value.start)
    writer.name("end")
    intAdapter.toJson(writer, value.end)
    writer.name("style")
    stringAdapter.toJson(writer, value.style)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
