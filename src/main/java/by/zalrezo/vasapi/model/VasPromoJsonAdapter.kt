/*
 * Moshi adapter that reads a JSON object into a VasPromo and writes it back, matching five keys
 * through a precomputed options table. Reading fills five nullable locals and clears one mask bit
 * for each key it sees. If every key appeared, it calls the constructor directly; otherwise it
 * goes through a cached reflective default-argument constructor that receives the mask. Writing
 * emits all five keys in a fixed order through the same per-type delegate adapters.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VasPromoJsonAdapter(moshi: Moshi) : JsonAdapter<VasPromo>() {
    /**
     * The order here fixes the index that selectName returns for each key, and the when branches
     * in fromJson depend on it, so reordering one without the other sends values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "discount",
        "is_show",
        "name",
        "params",
    )

    /**
     * Both description and name use this adapter because both are LocalizedValue; the trailing
     * field name only labels the lookup.
     */
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter<LocalizedValue?>(
            LocalizedValue::class.java,
            emptySet(),
            "description",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "discount",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isShow",
        )

    private val nullablePromoParamsAdapter: JsonAdapter<PromoParams?> =
        moshi.adapter<PromoParams?>(
            PromoParams::class.java,
            emptySet(),
            "params",
        )

    /**
     * Resolved lazily on first use; concurrent first calls may each look it up, and every lookup
     * yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VasPromo>? = null

    override fun fromJson(reader: JsonReader): VasPromo {
        var description: LocalizedValue? = null
        var discount: Int? = null
        var isShow: Boolean? = null
        var name: LocalizedValue? = null
        var params: PromoParams? = null
        // All bits start set, and bit i is cleared when the key at options index i is read, even
        // if its value is JSON null, so an explicit null is passed on instead of being replaced by
        // a default. A repeated key overwrites the value and clears the same bit again.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isShow = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    params = nullablePromoParamsAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, meaning every key was present. For example, a body
        // with only discount and name leaves the mask at 0xfffffff5, so the reflective branch runs
        // and description, isShow and params take VasPromo's declared defaults.
        return if (mask == 0xffffffe0.toInt()) {
            VasPromo(
                description = description,
                discount = discount,
                isShow = isShow,
                name = name,
                params = params,
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructor = constructorRef ?: VasPromo::class.java.getDeclaredConstructor(
                LocalizedValue::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                LocalizedValue::class.java,
                PromoParams::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Kotlin's synthetic constructor treats each set mask bit as use the default for that
            // parameter; the trailing null fills the marker slot.
            localConstructor.newInstance(
                description,
                discount,
                isShow,
                name,
                params,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VasPromo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value.description)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.name("is_show")
        nullableBooleanAdapter.toJson(writer, value.isShow)
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value.name)
        writer.name("params")
        nullablePromoParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the length of GeneratedJsonAdapter(VasPromo).
     */
    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("VasPromo").append(')')
        }
}
