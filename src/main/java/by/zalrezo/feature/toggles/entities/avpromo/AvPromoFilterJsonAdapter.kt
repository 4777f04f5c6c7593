/*
 * Converts AvPromoFilter to and from a JSON object with ten optional keys: five nullable booleans,
 * three nullable lists of Long and two nullable doubles. fromJson reads the keys in any order into
 * locals and clears one bit of mask0 for each key it sees. If every key was seen, it calls the
 * constructor directly. Otherwise it passes the mask to the Kotlin defaults constructor, which is
 * looked up once and cached in constructorRef, so missing keys take the class's default values.
 * toJson writes all ten keys in a fixed order under the same names.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvPromoFilterJsonAdapter(moshi: Moshi) : JsonAdapter<AvPromoFilter>() {
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AvPromoFilter").append(')')
    }

    /**
     * selectName returns the position of a key in this list, so this order must match the numbered
     * branches in fromJson and the bit each branch clears: position n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isZalrezoPayTurnedOn",
            "isSyveTraTurnedOn", "isInstallmentTurnedOn", "isOwner",
            "isBuyWithDeliveryButtonActive", "categories", "areas", "regions", "priceFrom",
            "priceTo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isZalrezoPayTurnedOn")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "categories")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "priceFrom")

    @Volatile
    private var constructorRef: Constructor<AvPromoFilter>? = null

    override fun fromJson(reader: JsonReader): AvPromoFilter {
        var isZalrezoPayTurnedOn: Boolean? = null
        var isSyveTraTurnedOn: Boolean? = null
        var isInstallmentTurnedOn: Boolean? = null
        var isOwner: Boolean? = null
        var isBuyWithDeliveryButtonActive: Boolean? = null
        var categories: List<Long>? = null
        var areas: List<Long>? = null
        var regions: List<Long>? = null
        var priceFrom: Double? = null
        var priceTo: Double? = null
        // Starts with all 32 bits set. Bits 0 to 9 stand for the ten keys and are cleared as each
        // key is read, while the upper 22 bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped along with their values. A key that
            // appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of the property's default.
                    isZalrezoPayTurnedOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // The JSON key isSyveTraTurnedOn fills the property isDeliveryEnabled, and
                    // toJson writes it back under the same key.
                    isSyveTraTurnedOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isInstallmentTurnedOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isOwner = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isBuyWithDeliveryButtonActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    categories = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    areas = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    regions = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    priceFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    priceTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with bits 0 to 9 cleared, which means all ten keys were present.
        // Example: a body with only isOwner and priceTo leaves mask0 at 0xfffffdf7, so it takes
        // the else branch.
        if (mask0 == 0xfffffc00.toInt()) {
            return AvPromoFilter(
                    isZalrezoPayTurnedOn = isZalrezoPayTurnedOn,
                    isDeliveryEnabled = isSyveTraTurnedOn,
                    isInstallmentEnabled = isInstallmentTurnedOn,
                    isOwner = isOwner,
                    isBuyWithDeliveryButtonEnabled = isBuyWithDeliveryButtonActive,
                    categories = categories,
                    areas = areas,
                    regions = regions,
                    priceFrom = priceFrom,
                    priceTo = priceTo
            )
        } else {
            // The defaults constructor takes the ten values, then the Int mask, then a marker. A
            // set bit makes it use that parameter's default. The parameter types listed here must
            // match AvPromoFilter's constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<AvPromoFilter> = this.constructorRef ?:
            AvPromoFilter::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    List::class.java, List::class.java, List::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Locals for missing keys are null here and are ignored because their mask bits are
            // set. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    isZalrezoPayTurnedOn,
                    isSyveTraTurnedOn,
                    isInstallmentTurnedOn,
                    isOwner,
                    isBuyWithDeliveryButtonActive,
                    categories,
                    areas,
                    regions,
                    priceFrom,
                    priceTo,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write JSON null. Every property is
     * written, and whether a null one appears as a key depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: AvPromoFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isZalrezoPayTurnedOn")
        nullableBooleanAdapter.toJson(writer, value_.isZalrezoPayTurnedOn)

        writer.name("isSyveTraTurnedOn")
        nullableBooleanAdapter.toJson(writer, value_.isDeliveryEnabled)

        writer.name("isInstallmentTurnedOn")
        nullableBooleanAdapter.toJson(writer, value_.isInstallmentEnabled)

        writer.name("isOwner")
        nullableBooleanAdapter.toJson(writer, value_.isOwner)

        writer.name("isBuyWithDeliveryButtonActive")
        nullableBooleanAdapter.toJson(writer, value_.isBuyWithDeliveryButtonEnabled)

        writer.name("categories")
        nullableListOfLongAdapter.toJson(writer, value_.categories)

        writer.name("areas")
        nullableListOfLongAdapter.toJson(writer, value_.areas)

        writer.name("regions")
        nullableListOfLongAdapter.toJson(writer, value_.regions)

        writer.name("priceFrom")
        nullableDoubleAdapter.toJson(writer, value_.priceFrom)

        writer.name("priceTo")
        nullableDoubleAdapter.toJson(writer, value_.priceTo)

        writer.endObject()
    }
}
