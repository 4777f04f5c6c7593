/*
 * Reads and writes FeedbackInputCheckboxResponse as a JSON object with Moshi. fromJson accepts the
 * keys in any order and collects them into nullable locals, skipping unknown keys. It builds the
 * object only after the JSON object is closed. toJson writes the three keys in a fixed order. The
 * nested options list is handled by the RatingString list adapter obtained from Moshi.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class FeedbackInputCheckboxResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputCheckboxResponse>() {
  /**
   * The key order here sets the indices that selectName returns: 0 for type, 1 for title and 2 for
   * options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfRatingStringAdapter: JsonAdapter<List<RatingString>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatingString::class.java),
      emptySet(), "options")

  override fun fromJson(reader: JsonReader): FeedbackInputCheckboxResponse {
    var type: Int? = null
    var title: String? = null
    var options_: List<RatingString>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
           // An explicit JSON null throws at once, while a key that never appears is caught after
           // endObject instead.
           type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
           title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
           options_ = listOfRatingStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("options_", "options", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys missing throws missingProperty, and a key given twice keeps its last
    // value.
    return FeedbackInputCheckboxResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  /**
   * Null input throws rather than writing JSON null, so callers that need null must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackInputCheckboxResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("options")
    listOfRatingStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  /**
   * The capacity of 51 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FeedbackInputCheckboxResponse").append(')')
  }
}
