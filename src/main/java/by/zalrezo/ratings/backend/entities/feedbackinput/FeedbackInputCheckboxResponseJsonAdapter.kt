/*
 * Maps FeedbackInputCheckboxResponse to and from a JSON object holding type, title and options. An
 * Int, a String and a List<RatingString> adapter from Moshi each handle one of these values.
 * fromJson collects values into nullable locals while it scans the keys, then builds the object
 * only if every key was present and non-null. toJson writes the three keys back in the same order.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.ratings.backend.entities.RatingString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
public class FeedbackInputCheckboxResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputCheckboxResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfRatingStringAdapter: JsonAdapter<List<RatingString>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatingString::class.java),
      emptySet(), "options")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FeedbackInputCheckboxResponse").append(')') }

  /**
   * Keys may arrive in any order because values are matched by name, not by position.
   */
  public override fun fromJson(reader: JsonReader): FeedbackInputCheckboxResponse {
    var type: Int? = null
    var title: String? = null
    var options: List<RatingString>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The this qualifier is needed because the local variable options shadows the options table;
      // the bare name would refer to the list being decoded.
      when (reader.selectName(this.options)) {
        0 -> {
            type = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
            title = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
            options = listOfRatingStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("options_", "options", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for any key has already thrown inside the loop, so only keys that never appeared
    // can fail here.
    return FeedbackInputCheckboxResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedbackInputCheckboxResponse?) {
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
}
