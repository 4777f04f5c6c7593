/*
 * Reads and writes FeedbackImageUploadResponse as a JSON object whose only field is a required
 * "id" string. fromJson scans every key, skips unknown ones and builds the object after the
 * closing brace; toJson writes that one field.
 */
package by.zalrezo.feedbacks.backend.model.images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FeedbackImageUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackImageUploadResponse>() {
  /**
   * selectName returns 0 for "id" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("FeedbackImageUploadResponse").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackImageUploadResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "id" fails at once. A repeated "id" key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is still null here only when the object had no "id" key, as in {} or {"x":1}, and that
    // throws.
    return FeedbackImageUploadResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackImageUploadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
