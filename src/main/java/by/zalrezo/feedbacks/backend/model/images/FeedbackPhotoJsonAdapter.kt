/*
 * Reads and writes FeedbackPhoto as a JSON object with one required key, "urls". Its value goes to
 * the FeedbackImageResponse adapter that Moshi supplies. The property is called image while the
 * JSON key is urls, so the error calls pass both names.
 */
package by.zalrezo.feedbacks.backend.model.images

import by.zalrezo.feedbacks.entities.FeedbackImageResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FeedbackPhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackPhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  /**
   * Resolved once when this adapter is built, then reused for every read and write.
   */
  private val feedbackImageResponseAdapter: JsonAdapter<FeedbackImageResponse> =
      moshi.adapter(FeedbackImageResponse::class.java, emptySet(), "image")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("FeedbackPhoto").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackPhoto {
    var image: FeedbackImageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The delegate parses the nested "urls" value in full. A JSON null there throws, naming
        // both image and urls.
        0 -> image = feedbackImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "urls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "urls" throws here, after endObject has consumed the whole object.
    return FeedbackPhoto(
        image = image ?: throw Util.missingProperty("image", "urls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    feedbackImageResponseAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
