/*
 * Converts SubmitFeedbackQuestion objects to and from JSON objects with the keys id, score,
 * skipped and checkboxes, using Moshi. Each key goes through a delegate adapter that is taken from
 * the Moshi instance when the adapter is built. fromJson reads each key into a nullable local
 * while it scans the object. It builds the question only after the object is closed, and toJson
 * writes the four keys in a fixed order.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableType",
)
internal class SubmitFeedbackQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitFeedbackQuestion>() {
  /**
   * The position of each key sets the index that selectName returns in fromJson: 0 for id, 1 for
   * score, 2 for skipped and 3 for checkboxes. Reordering this list without changing the when
   * branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "score", "skipped", "checkboxes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "skipped")

  /**
   * The adapter is requested for a parameterized List type so that Moshi picks an element adapter
   * for SubmitFeedbackCheckboxes.
   */
  private val listOfSubmitFeedbackCheckboxesAdapter:
      JsonAdapter<List<SubmitFeedbackCheckboxes>> =
      moshi.adapter<List<SubmitFeedbackCheckboxes>>(Types.newParameterizedType(MutableList::class.java, SubmitFeedbackCheckboxes::class.java),
      emptySet(), "checkboxes")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmitFeedbackQuestion").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SubmitFeedbackQuestion {
    // Each local stays null until its key is seen, so a null after the loop means the key was
    // absent. That case fails as missingProperty, while an explicit JSON null fails earlier as
    // unexpectedNull.
    var id: Int? = null
    var score: String? = null
    var skipped: Boolean? = null
    var checkboxes: List<SubmitFeedbackCheckboxes>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)

        2 -> skipped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipped",
            "skipped",
            reader)

        3 -> checkboxes = listOfSubmitFeedbackCheckboxesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkboxes", "checkboxes", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so {"id":1,"id":2,...} yields id 2.
    return SubmitFeedbackQuestion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        skipped = skipped ?: throw Util.missingProperty("skipped", "skipped", reader),
        checkboxes = checkboxes ?: throw Util.missingProperty("checkboxes", "checkboxes", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SubmitFeedbackQuestion?) {
    if (value_ == null) {
      // A null value is rejected here, so callers that need to write null must wrap the adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("skipped")
    booleanAdapter.toJson(writer, value_.skipped)
    writer.name("checkboxes")
    listOfSubmitFeedbackCheckboxesAdapter.toJson(writer, value_.checkboxes)
    writer.endObject()
  }
}
