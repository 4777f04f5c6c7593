/*
 * Converts between FeedbackInputTemplatesResponse and a JSON object with "extra" and "templates".
 * The templates member is itself a JSON object: its member names become FeedbackSegmentType keys,
 * and each value passes through the segment adapter that Moshi resolves. Both members are
 * required. A null fails inside the loop, and an absent member fails after endObject.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FeedbackInputTemplatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputTemplatesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("extra", "templates")

  private val feedbackInputExtraResponseAdapter: JsonAdapter<FeedbackInputExtraResponse> =
      moshi.adapter(FeedbackInputExtraResponse::class.java, emptySet(), "extra")

  /**
   * Types.newParameterizedType builds the full Map type at runtime. A bare class literal would
   * drop the key and value types, and Moshi could not choose adapters for them.
   */
  private val mapOfFeedbackSegmentTypeFeedbackInputSegmentResponseAdapter:
      JsonAdapter<Map<FeedbackSegmentType, FeedbackInputSegmentResponse>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, FeedbackSegmentType::class.java,
      FeedbackInputSegmentResponse::class.java), emptySet(), "templates")

  override fun fromJson(reader: JsonReader): FeedbackInputTemplatesResponse {
    var extra: FeedbackInputExtraResponse? = null
    var templates: Map<FeedbackSegmentType, FeedbackInputSegmentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extra = feedbackInputExtraResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("extra", "extra", reader)
        // Any failure inside the map, such as a segment with no template, propagates out of this
        // call and ends the whole parse.
        1 -> templates =
            mapOfFeedbackSegmentTypeFeedbackInputSegmentResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("templates", "templates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackInputTemplatesResponse(
        extra = extra ?: throw Util.missingProperty("extra", "extra", reader),
        templates = templates ?: throw Util.missingProperty("templates", "templates", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputTemplatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extra")
    feedbackInputExtraResponseAdapter.toJson(writer, value_.extra)
    writer.name("templates")
    mapOfFeedbackSegmentTypeFeedbackInputSegmentResponseAdapter.toJson(writer, value_.templates)
    writer.endObject()
  }

  /**
   * 52 = a 21-character prefix + a 30-character class name + 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("FeedbackInputTemplatesResponse").append(')')
  }
}
