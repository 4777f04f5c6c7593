/*
 * Maps ReplyFeedbackResponse to and from a JSON object whose only key is "feedback_id", reading
 * and writing its value as a string. Decoding walks the object once and ignores unknown keys, then
 * checks that the key was present before building the object.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class ReplyFeedbackResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReplyFeedbackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feedback_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feedbackId")

  public override fun fromJson(reader: JsonReader): ReplyFeedbackResponse {
    var feedbackId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both names are passed so that the error names the property feedbackId as well as the
        // JSON key feedback_id.
        0 -> feedbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackId",
            "feedback_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // feedbackId can only still be null if the key never appeared, because a null value already
    // threw inside the loop.
    return ReplyFeedbackResponse(
    feedbackId = feedbackId ?: throw Util.missingProperty("feedbackId", "feedback_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReplyFeedbackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedback_id")
    stringAdapter.toJson(writer, value_.feedbackId)
    writer.endObject()
  }

  /**
   * 43 is 21 for the prefix, 21 for ReplyFeedbackResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReplyFeedbackResponse").append(')')
    }
}
