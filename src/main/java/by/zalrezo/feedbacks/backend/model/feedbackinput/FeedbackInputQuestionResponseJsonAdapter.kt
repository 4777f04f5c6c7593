/*
 * Reads and writes FeedbackInputQuestionResponse as a JSON object with Moshi. fromJson gathers id,
 * title and checkboxes in any order, skipping unknown keys, and builds the object after endObject.
 * The nested checkboxes object is handled by the FeedbackInputCheckboxesResponse adapter obtained
 * from Moshi. toJson writes the three keys in a fixed order.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FeedbackInputQuestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputQuestionResponse>() {
  /**
   * Each key's position here fixes the selectName index that its when branch expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "checkboxes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The checkboxes value must be a non-null object, though every rating list inside it may be
   * absent.
   */
  private val feedbackInputCheckboxesResponseAdapter: JsonAdapter<FeedbackInputCheckboxesResponse>
      = moshi.adapter(FeedbackInputCheckboxesResponse::class.java, emptySet(), "checkboxes")

  override fun fromJson(reader: JsonReader): FeedbackInputQuestionResponse {
    var id: Int? = null
    var title: String? = null
    var checkboxes: FeedbackInputCheckboxesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
           // A JSON null for any of the three keys throws at once, rather than waiting for the
           // missing-property check.
           id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
           title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
           checkboxes = feedbackInputCheckboxesResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkboxes", "checkboxes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw missingProperty here, and a key given twice keeps its last value.
    return FeedbackInputQuestionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        checkboxes = checkboxes ?: throw Util.missingProperty("checkboxes", "checkboxes", reader)
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackInputQuestionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("checkboxes")
    feedbackInputCheckboxesResponseAdapter.toJson(writer, value_.checkboxes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FeedbackInputQuestionResponse").append(')') }
}
