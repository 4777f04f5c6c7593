/*
 * Converts PromocodePrice to and from a JSON object with the keys promo_price, promo_price_label
 * and type, each read and written through one String adapter that rejects null. fromJson records
 * which keys appeared in a bitmask and builds the object directly when all three were seen.
 * Otherwise it calls the defaults constructor found by reflection and cached in constructorRef.
 * toJson always writes all three keys in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromocodePriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromocodePrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promo_price", "promo_price_label", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "promoPrice")

    @Volatile
    private var constructorRef: Constructor<PromocodePrice>? = null

    override fun fromJson(reader: JsonReader): PromocodePrice {
        var promoPrice: String? = null
        var promoPriceLabel: String? = null
        var type: String? = null
        // All bits start set, and each key read clears its own bit: bit 0 for promo_price, bit 1
        // for promo_price_label and bit 2 for type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promoPrice =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "promoPrice",
                            "promo_price",
                            reader,
                        )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    promoPriceLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "promoPriceLabel",
                            "promo_price_label",
                            reader,
                        )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when all three bits are cleared; for example, reading
        // just promo_price and type leaves 0xfffffffd, which takes the reflective branch.
        return if (mask0 == 0xfffffff8.toInt()) {
            PromocodePrice(
                promoPrice = promoPrice as String,
                promoPriceLabel = promoPriceLabel as String,
                type = type as String,
            )
        } else {
            // Concurrent first calls may each look the constructor up, and the last store wins;
            // later calls reuse it.
            val localConstructor: Constructor<PromocodePrice> =
                this.constructorRef ?: PromocodePrice::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells that constructor which parameters to take from their declared
            // defaults, while absent fields are passed as null; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                promoPrice,
                promoPriceLabel,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PromocodePrice?,
    ) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_price")
        stringAdapter.toJson(writer, value_.promoPrice)
        writer.name("promo_price_label")
        stringAdapter.toJson(writer, value_.promoPriceLabel)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("PromocodePrice")
            .append(')')
            .toString()
    }
}
