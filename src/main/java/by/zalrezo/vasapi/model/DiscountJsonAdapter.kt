/*
 * Converts Discount objects to and from JSON objects with the keys name, description, percent and
 * permanent. Reading walks the object once, storing each known field and clearing that field's bit
 * in a mask. It then builds the result through the plain constructor when all four keys were seen,
 * or else through a cached reflective constructor that fills in defaults for the rest. Writing
 * emits the four keys in a fixed order through the same per-type adapters.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<Discount>() {
    /**
     * The key order fixes the indices selectName returns: 0 is name, 1 is description, 2 is
     * percent and 3 is permanent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "percent", "permanent")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "percent")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPermanent")

    /**
     * Looked up on first need and then reused; concurrent first reads may each look it up, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Discount>? = null

    override fun fromJson(reader: JsonReader): Discount {
        var name: LocalizedValue? = null
        var description: LocalizedValue? = null
        var percent: String? = null
        var isPermanent: Boolean? = false
        // Bit n stays set while the key with index n is absent. For example, reading only name and
        // percent leaves 0xFFFFFFFA, where bits 0x2 and 0x8 mark description and permanent as
        // missing.
        var mask: Int = 0xFFFFFFFF.toInt()

        with(reader) {
            beginObject()

            while (hasNext()) {
                // Unknown keys are skipped, and a repeated key overwrites the earlier value.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        name = nullableLocalizedValueAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        description = nullableLocalizedValueAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        percent = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        // A JSON null here throws instead of being stored, because the Boolean
                        // adapter feeds a non-null parameter.
                        isPermanent =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("isPermanent", "permanent", reader)
                        mask = mask and 0x8.inv()
                    }
                }
            }
            endObject()
        }

        // 0xFFFFFFF0 means all four low bits were cleared, so every value is known. Otherwise the
        // constructor that takes the mask and a marker uses the Kotlin default for each parameter
        // whose bit is still set and ignores the placeholder passed in, such as false for an
        // absent permanent.
        return if (mask == 0xFFFFFFF0.toInt())
            Discount(
                name = name,
                description = description,
                percent = percent,
                isPermanent = isPermanent!!
            )
        else {
            (constructorRef
                ?: Discount::class.java.getDeclaredConstructor(
                    LocalizedValue::class.java,
                    LocalizedValue::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }).newInstance(
                name,
                description,
                percent,
                isPermanent,
                mask,
                null
            )
        }
    }

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(").append("Discount").append(')') }

    override fun toJson(writer: JsonWriter, value_: Discount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("name")
            nullableLocalizedValueAdapter.toJson(writer, value_.name)
            name("description")
            nullableLocalizedValueAdapter.toJson(writer, value_.description)
            name("percent")
            nullableStringAdapter.toJson(writer, value_.percent)
            name("permanent")
            booleanAdapter.toJson(writer, value_.isPermanent)
            endObject()
        }
    }
}
