/*
 * Converts SubmitFeedbackQuestion to and from a JSON object with the keys id, score, skipped and
 * checkboxes. The constructor gets one child adapter per field type from Moshi, and both
 * directions hand each value to that adapter. Reading collects the values into nullable locals in
 * any key order and builds the object once the object ends. Writing emits all four keys in a fixed
 * order.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class SubmitFeedbackQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitFeedbackQuestion>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branch
   * numbers 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "score", "skipped",
      "checkboxes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "skipped")

  /**
   * The List type is built with Types.newParameterizedType so that Moshi can pick the element
   * adapter for SubmitFeedbackCheckboxes.
   */
  private val listOfSubmitFeedbackCheckboxesAdapter:
      JsonAdapter<List<SubmitFeedbackCheckboxes>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubmitFeedbackCheckboxes::class.java),
      emptySet(), "checkboxes")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmitFeedbackQuestion").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitFeedbackQuestion {
    var id: Int? = null
    var score: String? = null
    var skipped: Boolean? = null
    var checkboxes: List<SubmitFeedbackCheckboxes>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, which is different from the key being absent; that
        // case is checked after the loop.
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> score = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("score", "score", reader)
        2 -> skipped = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("skipped", "skipped", reader)
        3 -> checkboxes = listOfSubmitFeedbackCheckboxesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkboxes", "checkboxes", reader)
        -1 -> {
          // Unknown keys are ignored, and both the name and its value must be consumed to keep the
          // reader in step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appeared twice keeps its last value, and any key that never appeared raises
    // missingProperty, so all four are required.
    return SubmitFeedbackQuestion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        skipped = skipped ?: throw Util.missingProperty("skipped", "skipped", reader),
        checkboxes = checkboxes ?: throw Util.missingProperty("checkboxes", "checkboxes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitFeedbackQuestion?) {
    // Nullable values can only be written through a nullSafe() wrapper, which writes JSON null
    // instead of calling this method.
    if (value_ == null) {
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
