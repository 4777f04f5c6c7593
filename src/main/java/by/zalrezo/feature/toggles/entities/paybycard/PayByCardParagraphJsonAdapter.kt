/*
 * Converts PayByCardParagraph to and from JSON with one Moshi adapter per field. fromJson clears
 * bit 0 of a mask when it sees the "title" key. It then uses the plain constructor if the key was
 * seen, or the reflective synthetic defaults constructor, cached in constructorRef, if not. The
 * "text" key is required and throws on null or absence. toJson writes both keys in declaration
 * order.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayByCardParagraphJsonAdapter(moshi: Moshi) : JsonAdapter<PayByCardParagraph>() {
    /**
     * Set on the first object that lacks a "title" key and reused for later ones.
     */
    @Volatile private var constructorRef: Constructor<PayByCardParagraph>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    /**
     * Built from a parameterized type so that the generic argument SpanContent reaches the
     * delegate adapter.
     */
    private val localizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<by.zalrezo.sharedmodels.entity.SpanContent>> =
            moshi.adapter(
            Types.newParameterizedType(
                LocalizedValueGeneric::class.java,
                SpanContent::class.java
            ),
            emptySet(),
            "text"
        )

    override fun fromJson(reader: JsonReader): PayByCardParagraph {
        var title: LocalizedValue? = null
        var text: LocalizedValueGeneric<SpanContent>? = null

        reader.beginObject()
        // A set bit 0 means "use the default" for title, the only parameter that has one; -1
        // starts with every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Clear the bit so the default of "title" is not applied.
                    title = nullableLocalizedValueAdapter.fromJson(reader)

                    // 0xfffffffe is -1 with bit 0 cleared. A JSON null title still clears the bit
                    // and stores null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    text = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text": ...} leaves the mask at -1, fails this check and takes the reflective
        // path, where bit 0 gives title its null default. {"title": null, "text": ...} gives
        // 0xfffffffe and calls the constructor directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PayByCardParagraph(
                    title = title,
                    text = text ?: throw Util.missingProperty("text", "text", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PayByCardParagraph> = this.constructorRef ?:
            PayByCardParagraph::class.java.getDeclaredConstructor(
                LocalizedValue::class.java,
                LocalizedValueGeneric::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the synthetic constructor: the two declared parameters, then
            // the mask, then null for the marker. A missing text throws before the call is made.
            localConstructor.newInstance(
                    title,
                    text ?: throw Util.missingProperty("text", "text", reader),
                    mask0,
                    /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PayByCardParagraph?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value.title)
        writer.name("text")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 = 21 for the prefix + 18 for the class name + 1.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("PayByCardParagraph")
            .append(')')
            .toString()
    }
}
