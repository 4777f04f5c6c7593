/*
 * Reads and writes EditFeedbackImage as a JSON object with two required string keys, "id" and
 * "full-size". fromJson accepts them in any order and skips unknown keys; toJson writes id first,
 * then full-size.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EditFeedbackImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditFeedbackImage>() {
  /**
   * The hyphenated key is matched exactly. "fullSize" or "full_size" would be skipped as unknown
   * and then reported missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "full-size")

  /**
   * One String adapter serves both properties, since each is a plain non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("EditFeedbackImage").append(')') }

  override fun fromJson(reader: JsonReader): EditFeedbackImage {
    var id: String? = null
    var fullSize: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // A JSON null for either key throws immediately, naming the property and its JSON key.
        1 -> fullSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullSize",
            "full-size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked before fullSize, so for {} the missing id is reported first.
    return EditFeedbackImage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fullSize = fullSize ?: throw Util.missingProperty("fullSize", "full-size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditFeedbackImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("full-size")
    stringAdapter.toJson(writer, value_.fullSize)
    writer.endObject()
  }
}
