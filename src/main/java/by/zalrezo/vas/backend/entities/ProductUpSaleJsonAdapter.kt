/*
 * Reads and writes ProductUpSale as a JSON object through Moshi, sharing one delegate per value
 * type. The LocalizedValue adapter serves description and name, and the String adapter serves id,
 * sub_type and type. fromJson records each key it meets by clearing the mask bit for that key's
 * options index. It then uses the direct constructor if all six keys were seen, and a reflectively
 * found, cached defaulting constructor otherwise. toJson emits all six keys in options order.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductUpSaleJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUpSale>() {
    /**
     * Indices 0 to 5 here match the when branches below and the mask bits 0x1 to 0x20.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("description", "gateway", "id", "name", "sub_type", "type")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(
            LocalizedValue::class.java, emptySet(), "description")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(
            Payment::class.java, emptySet(), "payment")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ProductUpSale>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ProductUpSale {
        reader.beginObject()
        var description: LocalizedValue? = null
        var payment: Payment? = null
        var id: String? = null
        var name: LocalizedValue? = null
        var subType: String? = null
        var type: String? = null
        // A cleared bit marks a property read from the JSON
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every property is nullable, so a JSON null is stored as null and still
                    // clears its bit; no key here is rejected for being null.
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    name = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    subType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Equal to 0xffffffc0 only when bits 0 through 5 were all cleared, that is, when every key
        // was present.
        if (mask == 0xffffffc0.toInt()) {
            return ProductUpSale(
                    description, payment, id, name, subType, type)
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            val localConstructor: Constructor<ProductUpSale> = this.constructorRef ?:
                ProductUpSale::class.java.getDeclaredConstructor(LocalizedValue::class.java,
                    Payment::class.java, String::class.java, LocalizedValue::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the constructor for later reads; concurrent first calls may each look
                    // it up and store their own result.
                    this.constructorRef = it
                }
            // Example: a body with only id gives mask 0xfffffffb, so this path runs; because every
            // default is null, the result matches passing nulls directly.
            return localConstructor.newInstance(description, payment, id, name, subType,
                    type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductUpSale?) {
        // A null value is rejected rather than written as JSON null; callers that want null output
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value_.description)
        writer.name("gateway")
        nullablePaymentAdapter.toJson(writer, value_.payment)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value_.name)
        writer.name("sub_type")
        nullableStringAdapter.toJson(writer, value_.subType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for ProductUpSale and 1 for the paren.
     */
    override fun toString(): String = StringBuilder(35)
            .append("GeneratedJsonAdapter(").append("ProductUpSale").append(')').toString()
}
