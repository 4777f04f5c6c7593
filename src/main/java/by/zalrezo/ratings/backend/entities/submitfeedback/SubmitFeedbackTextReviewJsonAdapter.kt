/*
 * Converts SubmitFeedbackTextReview to and from a JSON object with the keys id and answer. Each
 * field is passed to a child adapter that Moshi resolves in the constructor. Reading accepts the
 * keys in any order, skips unknown ones, and requires both keys to be present and non-null.
 * Writing always emits id first, then answer.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class SubmitFeedbackTextReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitFeedbackTextReview>() {
  /**
   * The positions in this list are the indices that selectName returns, so they must line up with
   * branches 0 and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SubmitFeedbackTextReview").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitFeedbackTextReview {
    var id: Int? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> answer = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("answer", "answer", reader)
        -1 -> {
          // Skipping the name and then the value leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing, missingProperty is thrown; for a repeated key, the last value read
    // is kept.
    return SubmitFeedbackTextReview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitFeedbackTextReview?) {
    // Use nullSafe() to write a null review as JSON null.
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
