/*
 * Converts between FeedbackInputSegmentResponse and its JSON object, mapping the snake_case member
 * names onto the properties. One String adapter serves label, sub_label and feedback_id. In
 * fromJson an absent scalar member stays null, but template has no fallback: a null value fails
 * inside the loop and an absent one fails after endObject. toJson writes all five members in a
 * fixed order.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FeedbackInputSegmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputSegmentResponse>() {
  /**
   * selectName returns a position in this list, from 0 for "segment_id" to 4 for "template", and
   * the when branches below depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("segment_id", "label", "sub_label", "feedback_id", "template")

  /**
   * Int::class.javaObjectType requests the boxed Integer type, so the adapter accepts null. The
   * primitive class would reject null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "segmentId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val feedbackInputTemplateResponseAdapter: JsonAdapter<FeedbackInputTemplateResponse> =
      moshi.adapter(FeedbackInputTemplateResponse::class.java, emptySet(), "template")

  override fun fromJson(reader: JsonReader): FeedbackInputSegmentResponse {
    var segmentId: Int? = null
    var label: String? = null
    var sublabel: String? = null
    var feedbackId: String? = null
    var template: FeedbackInputTemplateResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each scalar branch stores whatever its adapter returns, so a later duplicate replaces
        // the earlier value: "label":"a" followed by "label":null leaves label null.
        0 -> segmentId = nullableIntAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> sublabel = nullableStringAdapter.fromJson(reader)
        3 -> feedbackId = nullableStringAdapter.fromJson(reader)
        4 -> template = feedbackInputTemplateResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("template", "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackInputSegmentResponse(
        segmentId = segmentId,
        label = label,
        sublabel = sublabel,
        feedbackId = feedbackId,
        template = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputSegmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segment_id")
    nullableIntAdapter.toJson(writer, value_.segmentId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("sub_label")
    nullableStringAdapter.toJson(writer, value_.sublabel)
    writer.name("feedback_id")
    nullableStringAdapter.toJson(writer, value_.feedbackId)
    writer.name("template")
    feedbackInputTemplateResponseAdapter.toJson(writer, value_.template)
    writer.endObject()
  }

  /**
   * 50 = a 21-character prefix + a 28-character class name + 1 for ')'.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("FeedbackInputSegmentResponse").append(')')
  }
}
