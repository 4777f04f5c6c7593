/*
 * Converts OfferResponse to and from a JSON object with "id" and "state". Reading skips unknown
 * keys and accepts a missing or null id, but fails when state is null or missing. Writing emits
 * both keys in that order.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class OfferResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "state")

  /**
   * Two adapters for the same type: this one lets null through for id, the other backs the
   * required state.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfferResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OfferResponse {
    var id: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit null raises unexpectedNull here; a missing key is caught only when the
          // object is built below, through missingProperty.
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        else -> {
          // Unknown name and no adapter to handle it.
        }
      }
    }
    reader.endObject()
    return OfferResponse(
        id = id,
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * A null value is rejected rather than written, so nullable use needs a wrapped adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: OfferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
