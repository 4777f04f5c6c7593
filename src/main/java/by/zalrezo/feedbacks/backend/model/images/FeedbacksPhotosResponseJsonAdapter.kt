/*
 * Reads and writes FeedbacksPhotosResponse as a JSON object with two required keys,
 * "overall_count" and "images". fromJson accepts them in any order. It hands the number to an Int
 * adapter and the array to a List<FeedbackPhoto> adapter, which decodes each element as a
 * FeedbackPhoto.
 */
package by.zalrezo.feedbacks.backend.model.images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FeedbacksPhotosResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbacksPhotosResponse>() {
  /**
   * The order of this list matters: index 0 maps to overall_count and 1 to images, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overall_count", "images")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can decode each array entry as
   * FeedbackPhoto.
   */
  private val listOfFeedbackPhotoAdapter: JsonAdapter<List<FeedbackPhoto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackPhoto::class.java),
      emptySet(), "images")

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("FeedbacksPhotosResponse").append(')') }

  override fun fromJson(reader: JsonReader): FeedbacksPhotosResponse {
    var count: Int? = null
    var images: List<FeedbackPhoto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
            "overall_count", reader)
        1 -> images = listOfFeedbackPhotoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must appear. overall_count is kept as read and never compared with the list, so a
    // count of 40 with 10 images stays 40.
    return FeedbacksPhotosResponse(
        count = count ?: throw Util.missingProperty("count", "overall_count", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbacksPhotosResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written count first, whatever order they were read in.
    writer.name("overall_count")
    intAdapter.toJson(writer, value_.count)
    writer.name("images")
    listOfFeedbackPhotoAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
