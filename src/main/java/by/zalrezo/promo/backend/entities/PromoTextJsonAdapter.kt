/*
 * Reads and writes PromoText JSON with Moshi. Keys are matched by index against options, and a
 * two-bit mask records which of text and color appeared. The mask then chooses between the direct
 * constructor and a cached reflective defaults constructor.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoTextJsonAdapter(moshi: Moshi) : JsonAdapter<PromoText>() {

    /**
     * Branch indices 0 and 1 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "color"
    )
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(
        LocalizedValue::class.java,
        emptySet(), "text"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "color"
    )

    @Volatile
    private var constructorRef: Constructor<PromoText>? = null
    override fun fromJson(reader: JsonReader): PromoText {
        var text: LocalizedValue? = null
        var color: String? = null
        // Bit 0 stands for text and bit 1 for color. Each is cleared when its key is read, even if
        // the value is null.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableLocalizedValueAdapter.fromJson(reader)
                    mask_ = mask_ and 1.inv()
                }
                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present, so the constructor
        // is called directly.
        if (mask_ == -4) {
            return PromoText(text, color)
        } else {
            // For example, JSON with only color leaves mask_ at -3 with bit 0 still set, so the
            // synthetic constructor applies text's default.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: PromoText::class.java.getDeclaredConstructor(
                LocalizedValue::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return constructor.newInstance(text, color, mask_, null)
        }
    }

    /**
     * A null value throws. Wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: PromoText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableLocalizedValueAdapter.toJson(writer, value_.text)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 is the exact length of the resulting string.
        return StringBuilder(31)
            .append("GeneratedJsonAdapter(").append("PromoText").append(')')
            .toString()
    }
}
