/*
 * Maps Line to and from JSON, renaming the basePriceItem property to the basePricePerItem key and
 * handing the nested product object to Moshi's Product adapter. fromJson records the keys it reads
 * in mask0 and uses the plain constructor only when all three appeared. Otherwise it calls the
 * default-argument constructor, which is looked up by reflection once and kept in constructorRef.
 * toJson writes the three keys in the same order.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LineJsonAdapter(moshi: Moshi) :
        JsonAdapter<Line>() {
    /**
     * The indexes returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basePricePerItem",
            "quantity",
            "product")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "basePriceItem")

    /**
     * Product is resolved through the Moshi instance, which supplies whatever adapter is
     * registered for it.
     */
    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java, emptySet(),
            "product")

    @Volatile
    private var constructorRef: Constructor<Line>? = null

    override fun fromJson(reader: JsonReader): Line {
        // A set bit means "not read, use the default". Bits 0, 1 and 2 are basePriceItem, quantity
        // and product.
        var mask0 = -1
        var basePriceItem: String? = null
        var quantity: String? = null
        var product: Product? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    basePriceItem = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    quantity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    product = this.nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // For an unmatched key, skip the key together with its value, including any
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading all three keys clears bits 0 to 2 and leaves -8. Reading only quantity
        // leaves -3 and takes the else branch.
        if (mask0 == -8) {
            return Line(
                    basePriceItem = basePriceItem,
                    quantity = quantity,
                    product = product
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Product::class.java must match the type of the product parameter exactly, or the
                // lookup throws NoSuchMethodException.
                constructorRef = Line::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Product::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The marker argument is null; only its type matters in picking this constructor.
            return constructorRef.newInstance(
                    basePriceItem,
                    quantity,
                    product,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Line?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basePricePerItem")
        this.nullableStringAdapter.toJson(writer, value.basePriceItem)
        writer.name("quantity")
        this.nullableStringAdapter.toJson(writer, value.quantity)
        writer.name("product")
        this.nullableProductAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of the result.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Line").append(')')
        }
    }
}
