/*
 * Converts DeliveryAddressesResponse to and from a JSON object with the required keys postcode and
 * addresses. fromJson fills locals while it scans the keys. It hands each element of addresses to
 * the adapter Moshi resolves for DeliveryAddressResponse, so one bad street entry fails the whole
 * group. toJson writes postcode and then addresses, and toString names the model.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryAddressesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddressesResponse>()
    {
  /**
   * Index 0 is postcode and index 1 is addresses; any other key maps to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postcode", "addresses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "postcode")

  /**
   * Moshi builds this list adapter from the parameterized type List<DeliveryAddressResponse> and
   * reuses the element adapter for every entry.
   */
  private val listOfDeliveryAddressResponseAdapter:
      JsonAdapter<List<by.zalrezo.delivery.datasource.model.DeliveryAddressResponse>> =
          moshi.adapter<List<by.zalrezo.delivery.datasource.model.DeliveryAddressResponse>>(Types.newParameterizedType(List::class.java,
          by.zalrezo.delivery.datasource.model.DeliveryAddressResponse::class.java), emptySet(),
          "addresses")

  override fun fromJson(reader: JsonReader): by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse {
    var postcode: String? = null
    var addresses: List<by.zalrezo.delivery.datasource.model.DeliveryAddressResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
            "postcode", reader)
        // An explicit null list throws, but an empty array is accepted and gives an empty list.
        1 -> addresses = listOfDeliveryAddressResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addresses", "addresses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned on the next key, even when the value
          // is a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent postcode or addresses throws here, naming both the property and its JSON key.
    return by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse(
        postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
        addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: by.zalrezo.delivery.datasource.model.DeliveryAddressesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("addresses")
    listOfDeliveryAddressResponseAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact output length: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressesResponse").append(')') }
}
