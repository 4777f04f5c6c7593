/*
 * Converts Order to and from a JSON object with five keys, every value nullable, using adapters
 * for AdditionalDataX, boxed Long and String taken from Moshi. fromJson clears one mask bit for
 * each key it reads, skips unknown keys, and builds Order directly only when all five keys
 * appeared. Otherwise it uses a Kotlin defaults constructor, found once and cached in
 * constructorRef. toJson writes the keys in the same order as the options list.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Order].
 */
public class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * This order must match the when branches in fromJson, since selectName returns the index of
     * the matched name or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additional_data",
            "amount",
            "currency",
            "description",
            "tracking_id")

    private val nullableAdditionalDataXAdapter: JsonAdapter<AdditionalDataX?> =
            moshi.adapter(AdditionalDataX::class.java, emptySet(), "additionalData")

    /**
     * Uses the boxed Long so a JSON null becomes a null amount instead of failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "amount")

    /**
     * One instance is reused for currency, description and tracking_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    public override fun fromJson(reader: JsonReader): Order {
        var additionalData: AdditionalDataX? = null
        var amount: Long? = null
        var currency: String? = null
        var description: String? = null
        var trackingId: String? = null
        // One bit per property; a cleared bit means the property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any explicit value, null included, clears the bit, so it overrides the
                    // property's default.
                    additionalData = nullableAdditionalDataXAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    amount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards both the unknown key and its whole
                    // value, whether nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 has every bit set except the low five. For example, a body lacking tracking_id
        // leaves 0x10 set, giving a mask of -16, and takes the defaults path.
        if (mask0 == -32) {
            // All properties were present.
            return Order(
                    additionalData = additionalData,
                    amount = amount,
                    currency = currency,
                    description = description,
                    trackingId = trackingId
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Order> = this.constructorRef
                    ?: Order::class.java.getDeclaredConstructor(AdditionalDataX::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Set bits in mask0 make the matching arguments fall back to their declared defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(additionalData, amount, currency, description, trackingId,
                    mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additional_data")
        nullableAdditionalDataXAdapter.toJson(writer, value_.additionalData)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tracking_id")
        nullableStringAdapter.toJson(writer, value_.trackingId)
        writer.endObject()
    }

    /**
     * 27 is the length of GeneratedJsonAdapter(Order).
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }
}
