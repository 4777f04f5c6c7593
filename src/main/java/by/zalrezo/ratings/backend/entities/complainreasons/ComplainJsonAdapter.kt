/*
 * Converts Complain to and from a JSON object with an integer "complaint_reason_id" and a string
 * "text_review". Reading accepts the two values in any order and skips unknown keys, and it builds
 * the object only when both are present and non-null. Writing emits the two keys in a fixed order.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class ComplainJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Complain>() {
  /**
   * The order here sets the indices that selectName returns: 0 for complaint_reason_id and 1 for
   * text_review.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("complaint_reason_id", "text_review")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  public override fun fromJson(reader: JsonReader): Complain {
    var id_: Int? = null
    var text_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, with input {"text_review":"x","complaint_reason_id":3} the loop sets text_
        // first and then id_ = 3, and construction still succeeds.
        0 -> id_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "complaint_reason_id", reader)
        1 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "text_review", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Complain(
        id = id_ ?: throw Util.missingProperty("id", "complaint_reason_id", reader),
        text = text_ ?: throw Util.missingProperty("text", "text_review", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Complain?) {
    // Only non-null values can be written; callers that need to write null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complaint_reason_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text_review")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 30 is 21 for the prefix, 8 for Complain and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Complain").append(')')
    }
}
