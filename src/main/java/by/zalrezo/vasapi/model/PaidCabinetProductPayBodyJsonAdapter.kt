/*
 * Reads and writes PaidCabinetProductPayBody as a JSON object with the keys product_id,
 * selected_gateway and category, all required and non-null. Each field is read through a
 * non-nullable Moshi adapter into a nullable local. A JSON null throws at once, a key still unset
 * when the object ends throws a missing-property error, and unknown keys are skipped. Writing
 * always emits the three keys in the same order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PrivatePropertyName")
internal class PaidCabinetProductPayBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PaidCabinetProductPayBody>() {
  /**
   * Positions in this list are the indexes selectName returns, and the when branches in fromJson
   * match on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "selected_gateway",
      "category")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
      "selectedPayment")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "categoryId")

  override fun toString(): String = "GeneratedJsonAdapter(PaidCabinetProductPayBody)"

  override fun fromJson(reader: JsonReader): PaidCabinetProductPayBody {
    reader.beginObject()
    var productId: String? = null
    var selectedPayment: Payment? = null
    var categoryId: Long? = null
    // Duplicate keys are not rejected: a later value overwrites an earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                "product_id", reader)
        1 -> selectedPayment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedPayment",
                "selected_gateway", reader)
        2 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                "category", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis fires only when its key never appeared, since a JSON null has already thrown
    // inside the loop.
    return PaidCabinetProductPayBody(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            selectedPayment = selectedPayment ?: throw Util.missingProperty("selectedPayment",
                    "selected_gateway", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaidCabinetProductPayBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("selected_gateway")
    paymentAdapter.toJson(writer, value.selectedPayment)
    writer.name("category")
    longAdapter.toJson(writer, value.categoryId)
    writer.endObject()
  }
}
