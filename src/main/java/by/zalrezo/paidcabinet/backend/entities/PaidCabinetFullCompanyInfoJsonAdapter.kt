/*
 * Reads and writes PaidCabinetFullCompanyInfo as a JSON object with the keys "params" and
 * "active", passing each value to a nested adapter taken from the Moshi instance. fromJson records
 * in a bit mask which keys appeared. When one is missing, it builds the object through Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef, so the class's own
 * default values apply. toJson writes both keys.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaidCabinetFullCompanyInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaidCabinetFullCompanyInfo>() {
    /**
     * The order of names matters: selectName returns 0 for "params" and 1 for "active", which
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params", "active")

    private val paidCabinetCompanyProfileAdapter: JsonAdapter<PaidCabinetCompanyProfile> =
        moshi.adapter<PaidCabinetCompanyProfile>(PaidCabinetCompanyProfile::class.java, emptySet(), "paidCabinetCompanyProfile")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "active")

    /**
     * Volatile so other threads see a constructor once it has been looked up; two threads racing
     * may each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaidCabinetFullCompanyInfo>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaidCabinetFullCompanyInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaidCabinetFullCompanyInfo {
        var paidCabinetCompanyProfile: PaidCabinetCompanyProfile? = null
        var active: Boolean? = false
        // Each set bit marks a parameter that still needs its default: bit 0 for the profile and
        // bit 1 for active. A repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paidCabinetCompanyProfile = paidCabinetCompanyProfileAdapter.fromJson(reader)
                    if (paidCabinetCompanyProfile == null) {
                        throw Util.unexpectedNull("paidCabinetCompanyProfile", "params", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1 of -1, which leaves -4, written here as
        // 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaidCabinetFullCompanyInfo(
                paidCabinetCompanyProfile!!,
                active!!,
            )
        } else {
            // Example: if only "active" is present, the mask is 0xfffffffd; bit 0 stays set, so
            // the constructor ignores the null profile and uses PaidCabinetCompanyProfile().
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PaidCabinetFullCompanyInfo::class.java.getDeclaredConstructor(
                PaidCabinetCompanyProfile::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                paidCabinetCompanyProfile,
                active,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaidCabinetFullCompanyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        paidCabinetCompanyProfileAdapter.toJson(writer, value_.paidCabinetCompanyProfile)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
