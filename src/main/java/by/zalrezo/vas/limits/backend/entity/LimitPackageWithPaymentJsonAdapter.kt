/*
 * Converts LimitPackageWithPayment to and from JSON in a single pass over the object's keys.
 * Reading matches each key against a fixed option table, stores the value in a nullable local and
 * skips unknown keys. Only after the object closes does it build the data class, failing on any
 * absent field. Writing emits the six keys in a fixed order through the shared string adapter and
 * the list adapter.
 */
package by.zalrezo.vas.limits.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class LimitPackageWithPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LimitPackageWithPayment>() {
  /**
   * The capacity of 45 equals the length of the result: 21 characters of prefix, 23 of the class
   * name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LimitPackageWithPayment").append(')')
    }

  /**
   * Order matters: selectName returns the position in this list, and that position must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "price_text", "price",
      "slots", "discount", "pay_methods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Moshi resolves the element adapter for LimitPayment, so each array item is read by
   * LimitPaymentJsonAdapter.
   */
  private val listOfLimitPaymentAdapter: JsonAdapter<List<LimitPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LimitPayment::class.java),
      emptySet(), "payMethods")

  public override fun fromJson(reader: JsonReader): LimitPackageWithPayment {
    var type_: String? = null
    var priceText: String? = null
    var price: String? = null
    var slots: String? = null
    var discount: String? = null
    var payMethods: List<LimitPayment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit JSON
      // null throws unexpectedNull at once.
      when (reader.selectName(options)) {
        0 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> priceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceText",
            "price_text", reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        3 -> slots = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots", "slots",
            reader)
        4 -> discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)
        5 -> payMethods = listOfLimitPaymentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payMethods", "pay_methods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that throws missingProperty here. For
    // example, an object lacking "discount" fails even if the other five keys are present.
    return LimitPackageWithPayment(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        priceText = priceText ?: throw Util.missingProperty("priceText", "price_text", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        slots = slots ?: throw Util.missingProperty("slots", "slots", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        payMethods = payMethods ?: throw Util.missingProperty("payMethods", "pay_methods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LimitPackageWithPayment?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("price_text")
    stringAdapter.toJson(writer, value.priceText)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("slots")
    stringAdapter.toJson(writer, value.slots)
    writer.name("discount")
    stringAdapter.toJson(writer, value.discount)
    writer.name("pay_methods")
    listOfLimitPaymentAdapter.toJson(writer, value.payMethods)
    writer.endObject()
  }
}
