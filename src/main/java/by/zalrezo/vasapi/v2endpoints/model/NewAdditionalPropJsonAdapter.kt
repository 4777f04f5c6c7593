/*
 * Reads and writes a NewAdditionalProp as a JSON object with the keys ad_info, gateway and
 * product, passing each value to a Moshi adapter for NewAdInfo, NewPayment or NewProduct. fromJson
 * matches key names against the options table and fills three locals. It builds the object only
 * after the whole JSON object has been read, so the order of keys in the input does not matter.
 * toJson writes the same three keys in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

public class NewAdditionalPropJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewAdditionalProp>() {
  /**
   * The index order here is what the when branches in fromJson match: 0 is ad_info, 1 is gateway
   * and 2 is product.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_info", "gateway", "product")

  private val newAdInfoAdapter: JsonAdapter<NewAdInfo> = moshi.adapter(NewAdInfo::class.java,
      emptySet(), "adInfo")

  private val newPaymentAdapter: JsonAdapter<NewPayment> = moshi.adapter(NewPayment::class.java,
      emptySet(), "gateway")

  private val newProductAdapter: JsonAdapter<NewProduct> = moshi.adapter(NewProduct::class.java,
      emptySet(), "product")

  public override fun fromJson(reader: JsonReader): NewAdditionalProp {
    var adInfo: NewAdInfo? = null
    var gateway: NewPayment? = null
    var product: NewProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails at once instead of being stored.
        0 -> adInfo = newAdInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInfo", "ad_info",
            reader)
        1 -> gateway = newPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway",
            "gateway", reader)
        2 -> product = newProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here, after endObject; a repeated key keeps its last value.
    return NewAdditionalProp(
        adInfo = adInfo ?: throw Util.missingProperty("adInfo", "ad_info", reader),
        gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewAdditionalProp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_info")
    newAdInfoAdapter.toJson(writer, value_.adInfo)
    writer.name("gateway")
    newPaymentAdapter.toJson(writer, value_.gateway)
    writer.name("product")
    newProductAdapter.toJson(writer, value_.product)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NewAdditionalProp)"
}
