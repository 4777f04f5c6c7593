/*
 * Reads and writes DeliveryAddressResponse as a JSON object with the keys street, street_type and
 * houses. Moshi finds this adapter for that model through the model's @JsonClass marker. fromJson
 * gathers the fields into locals in any order and builds the object at the end, while toJson
 * writes the three keys in a fixed order.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddressResponse>() {
  /**
   * This order fixes what selectName returns: 0 for street, 1 for street_type, 2 for houses, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street",
      "street_type",
      "houses")

  /**
   * One string adapter serves both street and street_type; the last argument labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "street")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "houses")

  override fun fromJson(reader: JsonReader): DeliveryAddressResponse {
    var street: String? = null
    var streetType: String? = null
    var houses: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins; an explicit null
        // throws at once.
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
            reader)
        1 -> streetType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("streetType", "street_type", reader)
        2 -> houses = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never read leaves its local null, so an absent street or street_type throws
    // here, while an absent houses stays null.
    return DeliveryAddressResponse(
        street = street ?: throw Util.missingProperty("street", "street", reader),
        streetType = streetType ?: throw Util.missingProperty("streetType", "street_type", reader),
        houses = houses
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("street_type")
    stringAdapter.toJson(writer, value_.streetType)
    writer.name("houses")
    nullableListOfStringAdapter.toJson(writer, value_.houses)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressResponse").append(')') }
}
