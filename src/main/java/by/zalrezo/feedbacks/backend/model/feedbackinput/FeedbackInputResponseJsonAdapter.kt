/*
 * Converts between FeedbackInputResponse and a JSON object holding "template" and "extra", passing
 * each member to an adapter that the given Moshi instance resolves once at construction. fromJson
 * reads both members in one pass and builds the result only after endObject, so the order of
 * members in the input does not matter. Both members are required.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FeedbackInputResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputResponse>() {
  /**
   * selectName returns a position in this list, 0 for template and 1 for extra, and the when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("template", "extra")

  private val feedbackInputTemplateResponseAdapter: JsonAdapter<FeedbackInputTemplateResponse> =
      moshi.adapter(FeedbackInputTemplateResponse::class.java, emptySet(), "template")

  private val feedbackInputExtraResponseAdapter: JsonAdapter<FeedbackInputExtraResponse> =
      moshi.adapter(FeedbackInputExtraResponse::class.java, emptySet(), "extra")

  override fun fromJson(reader: JsonReader): FeedbackInputResponse {
    var template: FeedbackInputTemplateResponse? = null
    var extra: FeedbackInputExtraResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once through unexpectedNull. A member that never appears fails
        // later through missingProperty. If a name repeats, the later value overwrites the earlier
        // one.
        0 -> template = feedbackInputTemplateResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("template", "template", reader)
        1 -> extra = feedbackInputExtraResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("extra", "extra", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackInputResponse(
        template = template ?: throw Util.missingProperty("template", "template", reader),
        extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template")
    feedbackInputTemplateResponseAdapter.toJson(writer, value_.template)
    writer.name("extra")
    feedbackInputExtraResponseAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the text built: 21 characters for the prefix, 21 for the class name
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("FeedbackInputResponse").append(')')
  }
}
