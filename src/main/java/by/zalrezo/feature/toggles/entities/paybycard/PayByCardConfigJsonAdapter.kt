/*
 * Converts PayByCardConfig to and from JSON, giving each field its own Moshi adapter created once
 * per adapter instance. While reading, fromJson records in an int mask which parameters with
 * defaults it saw. If both optional keys appeared, it calls the constructor directly. Otherwise it
 * calls the Kotlin synthetic defaults constructor by reflection and caches that lookup in
 * constructorRef. Paragraphs and button are required and throw on an explicit null or an absent
 * key.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayByCardConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayByCardConfig>() {
    @Volatile private var constructorRef: Constructor<PayByCardConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("paragraphs",
            "button", "cardsParagraphPosition", "promo")

    private val listOfPayByCardParagraphAdapter: JsonAdapter<List<PayByCardParagraph>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        PayByCardParagraph::class.java), emptySet(), "paragraphs")

    private val payByCardButtonAdapter: JsonAdapter<PayByCardButton> = moshi.adapter(
            PayByCardButton::class.java, emptySet(), "button")

    /**
     * The boxed Int type lets this adapter return null for an explicit JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "cardsParagraphPosition")

    private val nullablePayByCardPromoAdapter: JsonAdapter<PayByCardPromo?> =
            moshi.adapter(PayByCardPromo::class.java, emptySet(), "promo")

    override fun fromJson(reader: JsonReader): PayByCardConfig {
        var paragraphs: List<PayByCardParagraph>? = null
        var button: PayByCardButton? = null
        var cardsParagraphPosition: Int? = null
        var promo: PayByCardPromo? = null

        reader.beginObject()
        // A set bit means "apply the default" to the parameter at that position. Bits 2 and 3
        // belong to cardsParagraphPosition and promo, and bits 0 and 1 are never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paragraphs = listOfPayByCardParagraphAdapter.fromJson(reader)
                    if (paragraphs == null) {
                        throw Util.unexpectedNull("paragraphs", "paragraphs", reader)
                    }
                }
                1 -> {
                    button = payByCardButtonAdapter.fromJson(reader)
                    if (button == null) {
                        throw Util.unexpectedNull("button", "button", reader)
                    }
                }
                2 -> {
                    // Clear the bit so the default of "cardsParagraphPosition" is not applied.
                    cardsParagraphPosition = nullableIntAdapter.fromJson(reader)

                    // An explicit JSON null also clears the bit, so null is passed as given rather
                    // than defaulted; the result is the same because the default is also null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Clear the bit so the default of "promo" is not applied.
                    promo = nullablePayByCardPromoAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bit 2 (value 4) and bit 3 (value 8) cleared, meaning both optional
        // keys were present. Example: JSON with only promo gives 0xfffffff7, which fails this
        // check and takes the reflective path with bit 2 still set, so cardsParagraphPosition gets
        // its default.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PayByCardConfig(
                paragraphs = paragraphs ?: throw Util.missingProperty("paragraphs", "paragraphs",
                        reader),
                button = button ?: throw Util.missingProperty("button", "button", reader),
                cardsParagraphPosition = cardsParagraphPosition,
                promo = promo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PayByCardConfig> = this.constructorRef ?:
            PayByCardConfig::class.java.getDeclaredConstructor(
                List::class.java,
                PayByCardButton::class.java,
                Int::class.javaObjectType,
                PayByCardPromo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required fields are checked while the argument list is built, so a missing one
            // throws before newInstance runs. The mask and a null marker fill the two trailing
            // synthetic parameters.
            return localConstructor.newInstance(
                paragraphs ?: throw Util.missingProperty("paragraphs", "paragraphs", reader),
                button ?: throw Util.missingProperty("button", "button", reader),
                cardsParagraphPosition,
                promo,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PayByCardConfig?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("paragraphs")
        listOfPayByCardParagraphAdapter.toJson(writer, value.paragraphs)
        writer.name("button")
        payByCardButtonAdapter.toJson(writer, value.button)
        // Each key is named even when its value is null; whether a null pair is actually emitted
        // depends on the writer's serializeNulls setting.
        writer.name("cardsParagraphPosition")
        nullableIntAdapter.toJson(writer, value.cardsParagraphPosition)
        writer.name("promo")
        nullablePayByCardPromoAdapter.toJson(writer, value.promo)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 = 21 for the prefix + 15 for the class name + 1.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("PayByCardConfig")
            .append(')')
            .toString()
    }
}
