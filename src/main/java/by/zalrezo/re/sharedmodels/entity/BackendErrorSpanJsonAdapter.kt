/*
 * Converts between JSON objects and BackendErrorSpan values that carry a code, a message and a
 * label. Reading walks the object once, matching keys against a fixed options table. The value is
 * built only after the object closes, so a missing key is found then. The two string fields share
 * one adapter. The label is handed to the adapter Moshi supplies for SpanContent, which parses
 * that nested object inside this one.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackendErrorSpanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BackendErrorSpan>() {

  /**
   * Key order here fixes the indices selectName returns: code is 0, message 1, label 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  private val spanContentAdapter: JsonAdapter<SpanContent> =
      moshi.adapter<SpanContent>(SpanContent::class.java, emptySet(), "label")

  /**
   * Capacity 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("BackendErrorSpan").append(')')
  }

  override fun fromJson(reader: JsonReader): BackendErrorSpan {
    var code: String? = null
    var message: String? = null
    var label: SpanContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, while a repeated key simply overwrites the
          // earlier value.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        }
        2 -> {
          label = spanContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BackendErrorSpan(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BackendErrorSpan?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("label")
    spanContentAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
