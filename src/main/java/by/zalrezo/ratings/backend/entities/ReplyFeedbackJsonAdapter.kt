/*
 * Reads and writes ReplyFeedback as a JSON object with the single key "reply_text" and passes the
 * string value to Moshi's String adapter. Unknown keys are skipped on read, so extra fields in the
 * input do not make parsing fail.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class ReplyFeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReplyFeedback>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reply_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): ReplyFeedback {
    var text_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "reply_text" and -1 otherwise. For an unknown entry, skipName and
      // then skipValue drop both the key and its value.
      when (reader.selectName(options)) {
        0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "reply_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing or null reply_text throws instead of producing an object with no text.
    return ReplyFeedback(
    text = text_ ?: throw Util.missingProperty("text", "reply_text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReplyFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply_text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 35 is the length of the result: 21 for the prefix, 13 for ReplyFeedback and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReplyFeedback").append(')')
    }
}
