/*
 * Converts BasketBody to and from JSON for Moshi. Reading stores each known key and clears that
 * key's bit in a mask. If every key appeared, the object is built with the primary constructor;
 * otherwise the Kotlin default-arguments constructor is used, found by reflection and cached.
 * Writing always emits all three keys in a fixed order.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class BasketBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketBody>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson match on
     * those indices, so the two orders must agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "cart_id", "quantity")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "adID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "basketID")

    @Volatile
    private var constructorRef: Constructor<BasketBody>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BasketBody").append(')')
    }

    override fun fromJson(reader: JsonReader): BasketBody? {
        var adID: Long? = null
        var basketID: String? = null
        var quantity: Long? = null
        // Bits 0, 1 and 2 start set and are cleared as ad_id, cart_id and quantity are read, even
        // when a value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    basketID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    quantity = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only ad_id and quantity leaves bit 1 set, giving 0xfffffffa, so the
        // reflective path runs and cart_id takes its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return BasketBody(
                adID = adID,
                basketID = basketID,
                quantity = quantity
            )
        }
        // Set bits in the mask tell this constructor which parameters take their defaults, and the
        // trailing null fills its marker parameter. Concurrent first calls may each look it up and
        // store equal results.
        val localConstructor: Constructor<BasketBody> = this.constructorRef ?:
        BasketBody::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            adID,
            basketID,
            quantity,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BasketBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value.adID)
        writer.name("cart_id")
        nullableStringAdapter.toJson(writer, value.basketID)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
