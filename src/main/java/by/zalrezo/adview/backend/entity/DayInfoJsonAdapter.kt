/*
 * Converts DayInfo to and from JSON by streaming one object. fromJson reads keys through a fixed
 * options table, fills six local lists and clears one mask bit per key seen. The mask then decides
 * whether the plain constructor or the Kotlin defaults constructor builds the result. toJson
 * passes all six fields, in a fixed order, to one shared list adapter.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DayInfo>() {
    /**
     * Synthetic defaults constructor of `DayInfo`, looked up lazily on first use.
     */
    @Volatile
    private var constructorRef: Constructor<DayInfo>? = null

    /**
     * Positions here must match the when branches in fromJson: selectName gives 0 for "common"
     * through 5 for "pets", or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("common", "children",
            "infants", "adults", "teenagers", "pets")

    /**
     * One adapter serves all six fields, since each is a nullable List<DayPrice>.
     */
    private val nullableListOfDayPriceAdapter: JsonAdapter<List<DayPrice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DayPrice::class.java),
            emptySet(), "common")

    override fun fromJson(reader: JsonReader): DayInfo {
        reader.beginObject()

        var common: List<DayPrice>? = null
        var children: List<DayPrice>? = null
        var infants: List<DayPrice>? = null
        var adults: List<DayPrice>? = null
        var teenagers: List<DayPrice>? = null
        var pets: List<DayPrice>? = null
        // Starts with every bit set; bit n is cleared when the key at options index n is read, and
        // a bit left set makes the defaults constructor use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still clears the bit, so the empty-list
                    // default does not apply; a repeated key overwrites the earlier value.
                    common = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    children = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    infants = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adults = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    teenagers = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pets = nullableListOfDayPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // With all six keys read the mask is 0xffffffc0 and no defaults are needed. Example:
        // reading only common and pets gives 0xffffffde, leaving bits 1 to 4 set, so children,
        // infants, adults and teenagers become empty lists.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DayInfo(
                common,
                children,
                infants,
                adults,
                teenagers,
                pets
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<DayInfo> = this.constructorRef ?:
                DayInfo::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the constructor so later calls skip the reflective lookup; threads
                    // racing on first use may each look it up.
                    this.constructorRef = it
                }
            // The mask fills the trailing int slot and null fills the marker slot that sets the
            // synthetic constructor's signature apart.
            return localConstructor.newInstance(
                common,
                children,
                infants,
                adults,
                teenagers,
                pets,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("common")
        nullableListOfDayPriceAdapter.toJson(writer, value_.common)

        writer.name("children")
        nullableListOfDayPriceAdapter.toJson(writer, value_.children)

        writer.name("infants")
        nullableListOfDayPriceAdapter.toJson(writer, value_.infants)

        writer.name("adults")
        nullableListOfDayPriceAdapter.toJson(writer, value_.adults)

        writer.name("teenagers")
        nullableListOfDayPriceAdapter.toJson(writer, value_.teenagers)

        writer.name("pets")
        nullableListOfDayPriceAdapter.toJson(writer, value_.pets)

        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the built text.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("DayInfo").append(')') }
}
