/*
 * Converts PaymentItem to and from JSON with Moshi, including the default for type. fromJson reads
 * keys into locals and records in mask0 whether type was present. If it was, the normal
 * constructor is used. Otherwise the Kotlin synthetic default-argument constructor supplies the
 * default; it is found once by reflection and cached in constructorRef. description, link and
 * label are required, type must not be JSON null, and parameters may be null or absent. toJson
 * writes all five keys, writing parameters as null when it is null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PaymentItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "description",
      "link",
      "label",
      "type",
      "parameters"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val typeAdapter: JsonAdapter<PaymentItem.Type> =
      moshi.adapter(PaymentItem.Type::class.java, emptySet(), "type")

  private val nullableParametersAdapter: JsonAdapter<PaymentItem.Parameters?> =
      moshi.adapter(PaymentItem.Parameters::class.java, emptySet(), "parameters")

  @Volatile
  private var constructorRef: Constructor<PaymentItem>? = null

  override fun fromJson(reader: JsonReader): PaymentItem {
    var description: String? = null
    var link: String? = null
    var label: String? = null
    var type: PaymentItem.Type? = null
    var parameters: PaymentItem.Parameters? = null
    // All bits set means every parameter takes its default. Bit 3 (value 8) stands for type, the
    // fourth constructor parameter, and is cleared when type is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        3 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // No null check here: a JSON null and an absent key both leave parameters null.
          parameters = nullableParametersAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with bit 3 cleared, so equality means type was read and no default is
    // needed. For example, JSON without a type key leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffff7.toInt()) {
      return PaymentItem(
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          link = link ?: throw Util.missingProperty("link", "link", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          type = type as PaymentItem.Type,
          parameters = parameters
      )
    } else {
      // Defaults are applied by the synthetic constructor that takes the mask and marker.
      val localConstructor: Constructor<PaymentItem> = this.constructorRef
          ?: PaymentItem::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          String::class.java, 
          PaymentItem.Type::class.java, 
          PaymentItem.Parameters::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 3 set, the synthetic constructor ignores the null type and uses PAYMENT_LINK, and
      // the trailing null fills the marker parameter. The required strings are still checked
      // before the call.
      return localConstructor.newInstance(
        description ?: throw Util.missingProperty("description", "description", reader),
        link ?: throw Util.missingProperty("link", "link", reader),
        label ?: throw Util.missingProperty("label", "label", reader),
        type,
        parameters,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("parameters")
    nullableParametersAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentItem").append(')') }
}
