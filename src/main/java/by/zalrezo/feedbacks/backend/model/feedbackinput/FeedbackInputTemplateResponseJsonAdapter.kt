/*
 * Converts between FeedbackInputTemplateResponse and its JSON object. fromJson reads each member
 * into a local nullable variable, then builds the result in one of two ways. If images_max_count
 * was present, it calls the ordinary constructor. If not, it calls Kotlin's default-arguments
 * constructor by reflection, so the class's own default applies. mask0 records which parameters
 * were supplied, and constructorRef keeps the reflected constructor after its first lookup.
 * template_id and text_review_enabled are required.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class FeedbackInputTemplateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputTemplateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template_id", "question",
      "text_review", "text_review_enabled", "images_max_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "templateId")

  private val nullableFeedbackInputQuestionResponseAdapter:
      JsonAdapter<FeedbackInputQuestionResponse?> = moshi.adapter(FeedbackInputQuestionResponse::class.java,
      emptySet(), "question")

  private val nullableFeedbackInputTextReviewResponseAdapter:
      JsonAdapter<FeedbackInputTextReviewResponse?> =
      moshi.adapter(FeedbackInputTextReviewResponse::class.java, emptySet(), "textReview")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isTextReviewEnabled")

  @Volatile
  private var constructorRef: Constructor<FeedbackInputTemplateResponse>? = null

  override fun fromJson(reader: JsonReader): FeedbackInputTemplateResponse {
    var templateId: Int? = null
    var question: FeedbackInputQuestionResponse? = null
    var textReview: FeedbackInputTextReviewResponse? = null
    var isTextReviewEnabled: Boolean? = null
    // This starts at 0 rather than null, so the !! on the direct path never meets null. On the
    // reflective path, this 0 is passed but replaced, because the mask marks the parameter as
    // defaulted.
    var imagesMaxCount: Int? = 0
    // A set bit i means that parameter i takes its default, and -1 starts with every bit set. Only
    // bit 4 (0x10, imagesMaxCount) is ever cleared, since the other parameters have no default and
    // their bits have no effect.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("templateId", "template_id", reader)
        }
        1 -> {
          question = nullableFeedbackInputQuestionResponseAdapter.fromJson(reader)
        }
        2 -> {
          textReview = nullableFeedbackInputTextReviewResponseAdapter.fromJson(reader)
        }
        3 -> {
          isTextReviewEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isTextReviewEnabled", "text_review_enabled", reader)
        }
        4 -> {
          imagesMaxCount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imagesMaxCount", "images_max_count", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"template_id":1,"text_review_enabled":true,"images_max_count":3} leaves mask0 at
    // 0xffffffef and takes this branch with 3. Without images_max_count, mask0 stays -1 and the
    // else branch supplies 0.
    if (mask0 == 0xffffffef.toInt()) {
      return FeedbackInputTemplateResponse(
          templateId = templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
          question = question,
          textReview = textReview,
          isTextReviewEnabled = isTextReviewEnabled ?: throw Util.missingProperty("isTextReviewEnabled", "text_review_enabled", reader),
          imagesMaxCount = imagesMaxCount!!
      )
    } else {
      // The lookup lists the five parameter types, then an int for the mask, then the marker
      // class. That is the shape Kotlin gives a constructor with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: FeedbackInputTemplateResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
             FeedbackInputQuestionResponse::class.java, FeedbackInputTextReviewResponse::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
           this.constructorRef = it
          }
      // The trailing null fills the marker parameter. The required members are checked while the
      // arguments are evaluated, so a missing template_id fails before the constructor runs.
      return localConstructor.newInstance(
          templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
          question,
          textReview,
          isTextReviewEnabled ?: throw Util.missingProperty("isTextReviewEnabled", "text_review_enabled", reader),
          imagesMaxCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputTemplateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template_id")
    intAdapter.toJson(writer, value_.templateId)
    writer.name("question")
    nullableFeedbackInputQuestionResponseAdapter.toJson(writer, value_.question)
    writer.name("text_review")
    nullableFeedbackInputTextReviewResponseAdapter.toJson(writer, value_.textReview)
    writer.name("text_review_enabled")
    booleanAdapter.toJson(writer, value_.isTextReviewEnabled)
    writer.name("images_max_count")
    intAdapter.toJson(writer, value_.imagesMaxCount)
    writer.endObject()
  }

  /**
   * 51 = a 21-character prefix + a 29-character class name + 1 for ')'.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("FeedbackInputTemplateResponse").append(')')
  }
}
