/*
 * Moshi adapter for Basket. It reads the single cart key through the adapter Moshi supplies for
 * Cart and skips any other key. Writing puts the cart back under the same key.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class BasketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Basket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart")

    private val nullableCartAdapter: JsonAdapter<Cart?> = moshi.adapter(Cart::class.java,
        emptySet(), "cart")

    @Volatile
    private var constructorRef: Constructor<Basket>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Basket").append(')')
    }

    override fun fromJson(reader: JsonReader): Basket? {
        var cart: Cart? = null
        // Bit 0 is cleared once cart is read, even when its value is JSON null; if the key is
        // missing, the mask stays at -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cart = nullableCartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the presence of the key selects the plain constructor. An object without cart, for
        // example {}, goes through the cached default-arguments constructor with mask -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return Basket(
                cart = cart
            )
        }
        val localConstructor: Constructor<Basket> = this.constructorRef ?:
        Basket::class.java.getDeclaredConstructor(Cart::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            cart,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Basket?) {
        // A null Basket is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        nullableCartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }
}
