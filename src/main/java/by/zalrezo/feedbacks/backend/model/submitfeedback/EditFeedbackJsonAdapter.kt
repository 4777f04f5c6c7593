/*
 * Reads and writes EditFeedback as a JSON object keyed template_id, questions, text_review and
 * image_ids. Only template_id is required. The other three are decoded by delegate adapters and
 * stay null when absent. toJson always names all four keys in that fixed order.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class EditFeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditFeedback>() {
  /**
   * Indices 0 to 3 follow this list and select the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("template_id", "questions", "text_review", "image_ids")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Declared nullable: whatever these delegates return, null included, is stored without a check.
   */
  private val nullableListOfSubmitFeedbackQuestionAdapter:
      JsonAdapter<List<SubmitFeedbackQuestion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubmitFeedbackQuestion::class.java),
      emptySet(), "questions")

  private val nullableSubmitFeedbackTextReviewAdapter: JsonAdapter<SubmitFeedbackTextReview?> =
      moshi.adapter(SubmitFeedbackTextReview::class.java, emptySet(), "textReview")

  private val nullableListOfEditFeedbackImageAdapter: JsonAdapter<List<EditFeedbackImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EditFeedbackImage::class.java),
      emptySet(), "images")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("EditFeedback").append(')') }

  override fun fromJson(reader: JsonReader): EditFeedback {
    var id: Int? = null
    var questions: List<SubmitFeedbackQuestion>? = null
    var textReview: SubmitFeedbackTextReview? = null
    var images: List<EditFeedbackImage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only template_id is guarded. A JSON null here throws, unlike the three optional fields.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "template_id",
            reader)
        1 -> questions = nullableListOfSubmitFeedbackQuestionAdapter.fromJson(reader)
        2 -> textReview = nullableSubmitFeedbackTextReviewAdapter.fromJson(reader)
        // Each element of image_ids goes through the EditFeedbackImage adapter, so an entry
        // missing id or full-size fails the whole read.
        3 -> images = nullableListOfEditFeedbackImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"template_id":5,"questions":null} yields id 5 with questions, textReview and
    // images all null, while {} throws for template_id.
    return EditFeedback(
        id = id ?: throw Util.missingProperty("id", "template_id", reader),
        questions = questions,
        textReview = textReview,
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template_id")
    intAdapter.toJson(writer, value_.id)
    // Null fields are still named and handed to their delegates. With Moshi's writer, a JSON null
    // then appears only when serializeNulls is on.
    writer.name("questions")
    nullableListOfSubmitFeedbackQuestionAdapter.toJson(writer, value_.questions)
    writer.name("text_review")
    nullableSubmitFeedbackTextReviewAdapter.toJson(writer, value_.textReview)
    writer.name("image_ids")
    nullableListOfEditFeedbackImageAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
