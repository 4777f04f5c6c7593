/*
 * Reads and writes Promocode JSON with Moshi, using one String adapter for all three fields.
 * fromJson clears one mask bit for each key it reads: bit 0 for date_to, bit 1 for percent and bit
 * 2 for type. An explicit JSON null for any of these keys throws at once. If all three keys were
 * seen, the primary constructor is called directly. Otherwise the cached synthetic constructor
 * receives the mask, and each missing field takes its empty-string default. toJson always writes
 * all three keys in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromocodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Promocode>() {
    /**
     * Option indices 0, 1 and 2 must line up with the when branches and with the mask bits cleared
     * in them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_to", "percent", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "dateTo")

    @Volatile
    private var constructorRef: Constructor<Promocode>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Promocode").append(')')
    }

    override fun fromJson(reader: JsonReader): Promocode {
        var dateTo: String? = null
        var percent: String? = null
        var type: String? = null
        // All bits start set, meaning every field takes its default until its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateTo = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dateTo", "date_to", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    percent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("percent", "percent", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // Worked example: JSON holding only "percent" leaves mask = -1 and 0x2.inv() =
                    // -3, so bits 0 and 2 remain set.
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask == 0x7.inv()) {
            return Promocode(
                dateTo = dateTo as String,
                percent = percent as String,
                type = type as String
            )
        }
        // The parameter list must match the three String properties in declaration order, followed
        // by the int mask and the marker, or the lookup fails.
        val localConstructorRef: Constructor<Promocode> = constructorRef
            ?: Promocode::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Null locals are passed for missing keys, and the set mask bits make the constructor
        // substitute "" for them. In the example above, dateTo and type become "".
        return localConstructorRef.newInstance(dateTo, percent, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Promocode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_to")
        stringAdapter.toJson(writer, value.dateTo)
        writer.name("percent")
        stringAdapter.toJson(writer, value.percent)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
