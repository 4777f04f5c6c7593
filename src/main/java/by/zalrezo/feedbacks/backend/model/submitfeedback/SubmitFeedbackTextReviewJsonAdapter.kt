/*
 * Reads and writes SubmitFeedbackTextReview as a JSON object with the keys id and answer, using
 * Moshi adapters for Int and String. fromJson reads both keys, skips unknown ones and builds the
 * review after the object ends. toJson writes id and then answer.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableType",
)
internal class SubmitFeedbackTextReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitFeedbackTextReview>() {
  /**
   * selectName returns 0 for id and 1 for answer, which matches the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "answer")

  override fun toString(): String =
      buildString(46) {
          append("GeneratedJsonAdapter(").append("SubmitFeedbackTextReview").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SubmitFeedbackTextReview {
    var id: Int? = null
    var answer: String? = null

    // A missing key and an explicit null fail differently: {"id":3} fails at construction as a
    // missing answer, while {"id":3,"answer":null} fails inside the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unknown name and its value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitFeedbackTextReview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SubmitFeedbackTextReview?) {
    // A null review cannot be written directly; the adapter must be wrapped with nullSafe for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
