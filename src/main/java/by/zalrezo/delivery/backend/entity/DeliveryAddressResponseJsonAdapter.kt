/*
 * Converts DeliveryAddressResponse to and from a JSON object with seven snake_case string members.
 * fromJson matches each member name against options by index, reads the value with one shared
 * nullable string adapter into a local, and skips any name it does not know. After the object
 * closes, it builds the response from those locals, so none of the members is required. toJson
 * writes all seven names in a fixed order, each value going through the same adapter.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeliveryAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryAddressResponse>() {
  /**
   * Each name's position here is the index selectName returns, so the cases 0 to 6 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("full_name", "phone", "delivery_method",
      "delivery_city", "delivery_oblast", "delivery_region", "delivery_office_id")

  /**
   * One adapter serves all seven fields; the "fullName" argument only labels this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeliveryAddressResponse").append(')') }

  /**
   * If a key repeats, the later value wins; a key that is absent or holds JSON null leaves its
   * field null, e.g. {"phone":"1"} gives only phone set.
   */
  public override fun fromJson(reader: JsonReader): DeliveryAddressResponse {
    var fullName: String? = null
    var phone: String? = null
    var deliveryMethod: String? = null
    var deliveryCity: String? = null
    var deliveryOblast: String? = null
    var deliveryRegion: String? = null
    var deliveryOfficeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options, and the name and its value must both be
      // skipped so the reader stays at the next member.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fullName = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        2 -> deliveryMethod = nullableStringAdapter.fromJson(reader)
        3 -> deliveryCity = nullableStringAdapter.fromJson(reader)
        4 -> deliveryOblast = nullableStringAdapter.fromJson(reader)
        5 -> deliveryRegion = nullableStringAdapter.fromJson(reader)
        6 -> deliveryOfficeId = nullableStringAdapter.fromJson(reader)
        else -> {
          // Unknown name and no adapter to handle it.
        }
      }
    }
    reader.endObject()
    return DeliveryAddressResponse(
        fullName = fullName,
        phone = phone,
        deliveryMethod = deliveryMethod,
        deliveryCity = deliveryCity,
        deliveryOblast = deliveryOblast,
        deliveryRegion = deliveryRegion,
        deliveryOfficeId = deliveryOfficeId
    )
  }

  /**
   * A null value is rejected here rather than written, so callers that need nulls must wrap the
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("delivery_method")
    nullableStringAdapter.toJson(writer, value_.deliveryMethod)
    writer.name("delivery_city")
    nullableStringAdapter.toJson(writer, value_.deliveryCity)
    writer.name("delivery_oblast")
    nullableStringAdapter.toJson(writer, value_.deliveryOblast)
    writer.name("delivery_region")
    nullableStringAdapter.toJson(writer, value_.deliveryRegion)
    writer.name("delivery_office_id")
    nullableStringAdapter.toJson(writer, value_.deliveryOfficeId)
    writer.endObject()
  }
}
