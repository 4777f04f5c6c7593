/*
 * Converts between ComplainReasonTextReviewResponse and a JSON object with the keys hint,
 * placeholder, min_length and max_length. Reading makes one pass over the object. It matches each
 * key against a prebuilt options table and hands the value to a String or Int adapter that Moshi
 * supplies at construction. Writing emits the same four keys in a fixed order. All four properties
 * are required, so a missing key or an explicit JSON null stops reading with an exception instead
 * of producing a partial object.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
public class ComplainReasonTextReviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplainReasonTextReviewResponse>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on this order. Reordering the names without renumbering the branches would put
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hint", "placeholder",
      "min_length", "max_length")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minLength")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ComplainReasonTextReviewResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ComplainReasonTextReviewResponse {
    // A null local means the key has not been seen yet. If a key repeats, its later value
    // overwrites the earlier one.
    var hint: String? = null
    var placeholder: String? = null
    var minLength: Int? = null
    var maxLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            hint = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hint", "hint", reader)
        }
        1 -> {
            placeholder = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)
        }
        2 -> {
            minLength = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("minLength", "min_length", reader)
        }
        3 -> {
            maxLength = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("maxLength", "max_length", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject. A key absent from the whole object is reported here as a missing
    // property, which differs from the unexpectedNull raised when a key is present with a null
    // value.
    return ComplainReasonTextReviewResponse(
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
        placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder",
            reader),
        minLength = minLength ?: throw Util.missingProperty("minLength", "min_length", reader),
        maxLength = maxLength ?: throw Util.missingProperty("maxLength", "max_length", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComplainReasonTextReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.name("min_length")
    intAdapter.toJson(writer, value_.minLength)
    writer.name("max_length")
    intAdapter.toJson(writer, value_.maxLength)
    writer.endObject()
  }
}
