/*
 * Converts VasPromo to and from a JSON object with the keys name, description and params, using
 * nullable adapters for each value. fromJson clears one mask bit per key seen; when all three are
 * present it calls the constructor directly, and otherwise it uses a defaults constructor looked
 * up by reflection and cached. toJson writes all three keys even when a value is null.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.model.PromoParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VasPromoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VasPromo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "params")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    private val nullablePromoParamsAdapter: JsonAdapter<PromoParams?> =
        moshi.adapter(PromoParams::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<VasPromo>? = null

    /**
     * Unlike PromocodePrice, an explicit JSON null is accepted: "name": null stores null and still
     * clears bit 0, and a missing name also ends up null through its declared default.
     */
    override fun fromJson(reader: JsonReader): VasPromo {
        var name: LocalizedValue? = null
        var description: LocalizedValue? = null
        var params: PromoParams? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    params = nullablePromoParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // For example, input holding only name and params leaves bit 1 set, so the mask is
        // 0xfffffffa and description comes from its default.
        return if (mask0 == 0xfffffff8.toInt()) {
            VasPromo(
                name = name,
                description = description,
                params = params,
            )
        } else {
            // The cached constructor is shared across calls, and @Volatile makes a stored
            // reference visible to other threads.
            val localConstructor: Constructor<VasPromo> =
                this.constructorRef ?: VasPromo::class.java.getDeclaredConstructor(
                    LocalizedValue::class.java,
                    LocalizedValue::class.java,
                    PromoParams::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask is passed so the constructor applies defaults for the keys that never
            // appeared.
            localConstructor.newInstance(
                name,
                description,
                params,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VasPromo?,
    ) {
        // A null value throws; wrapping the adapter with nullSafe lets it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value_.description)
        writer.name("params")
        nullablePromoParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("VasPromo")
            .append(')')
            .toString()
    }
}
