/*
 * Reads and writes ComplainReasonsResponse as a JSON object with one required reasons array.
 * Decoding the elements is left to the adapter Moshi supplies for List<ComplainReasonResponse>.
 * Keys other than reasons are skipped, and the object is closed before the response is built.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
public class ComplainReasonsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplainReasonsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reasons")

  /**
   * The adapter is built from a parameterized List type, so Moshi resolves the element adapter for
   * ComplainReasonResponse and that adapter decodes each element.
   */
  private val listOfComplainReasonResponseAdapter:
      JsonAdapter<List<ComplainReasonResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ComplainReasonResponse::class.java), emptySet(),
      "reasons")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ComplainReasonsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ComplainReasonsResponse {
    var reasons: List<ComplainReasonResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            reasons =
                listOfComplainReasonResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasons", "reasons", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array produces an empty list and is accepted. Only an absent key fails here,
    // because an explicit null has already thrown inside the loop.
    return ComplainReasonsResponse(
        reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ComplainReasonsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reasons")
    listOfComplainReasonResponseAdapter.toJson(writer, value_.reasons)
    writer.endObject()
  }
}
