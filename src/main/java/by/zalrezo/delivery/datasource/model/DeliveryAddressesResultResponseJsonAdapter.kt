/*
 * Parses the top level of the address search reply, whose only known key is result, into
 * DeliveryAddressesResultResponse and writes it back. Each list element goes through the
 * DeliveryAddressesResponse adapter, so one bad group or street fails the whole parse.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryAddressesResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddressesResultResponse>()
    {
  /**
   * With a single option, selectName returns 0 for result and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val listOfDeliveryAddressesResponseAdapter:
      JsonAdapter<List<by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse>> =
          moshi.adapter<List<by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse>>(Types.newParameterizedType(List::class.java,
          by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse::class.java), emptySet(),
          "result")

  override fun fromJson(reader: JsonReader): DeliveryAddressesResultResponse {
    var result: List<by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result throws at once; an empty array yields an empty list.
        0 -> result = listOfDeliveryAddressesResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in the reply do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without result throws here, so callers never get a null list.
    return DeliveryAddressesResultResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryAddressesResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    listOfDeliveryAddressesResponseAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * Capacity 53 matches the output length: 21 + 31 + 1 characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressesResultResponse").append(')') }
}
