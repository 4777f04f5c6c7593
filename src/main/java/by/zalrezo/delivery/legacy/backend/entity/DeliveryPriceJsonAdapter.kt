/*
 * Reads and writes DeliveryPrice with Moshi, where price may be null and price_formatted must not
 * be null but may be missing. fromJson records in a bit mask whether the defaulted parameter was
 * supplied. From that mask it picks either the primary constructor or Kotlin's synthetic defaults
 * constructor, which is looked up reflectively once and then cached in a volatile field.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryPriceJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "price",
            "price_formatted"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedPrice")

    @Volatile
    private var constructorRef: Constructor<DeliveryPrice>? = null

    override fun fromJson(reader: JsonReader): DeliveryPrice {
        reader.beginObject()

        var price: Int? = null
        var formattedPrice: String? = null
        // Every bit starts set, meaning use the default; clearing bit 1 (value 2) marks
        // formattedPrice as read, so after the loop mask0 is either -1 or -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = nullableIntAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for price_formatted throws the error from Util.unexpectedNull
                    // rather than falling back to the empty default.
                    formattedPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedPrice", "price_formatted", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read; otherwise the defaults constructor fills the missing ones
        return if (mask0 == -3) {
            DeliveryPrice(price, formattedPrice as String)
        } else {
            // Example: for {"price": 5} mask0 stays -1, so this path runs and the defaults
            // constructor fills formattedPrice with the empty string.
            var tempConstructorRef = constructorRef
            if (tempConstructorRef == null) {
                tempConstructorRef = DeliveryPrice::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = tempConstructorRef
            }
            tempConstructorRef.newInstance(price, formattedPrice, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("price_formatted")
        stringAdapter.toJson(writer, value.formattedPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(35).run {
            append("GeneratedJsonAdapter(")
            append("DeliveryPrice")
            append(')')
            toString()
        }
    }

}
