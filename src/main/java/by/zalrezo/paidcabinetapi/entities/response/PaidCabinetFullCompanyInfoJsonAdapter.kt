/*
 * Reads and writes PaidCabinetFullCompanyInfo as an object with params and active keys, handing
 * the nested profile to the adapter Moshi supplies for PaidCabinetCompanyProfile. fromJson clears
 * one mask bit for each known key it sees and skips all other keys. With both keys present it
 * calls the constructor directly; otherwise the cached default-argument constructor fills in
 * whatever is missing.
 */
package by.zalrezo.paidcabinetapi.entities.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PaidCabinetFullCompanyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidCabinetFullCompanyInfo>() {
    /**
     * Filled in by the first object that lacks a key, then reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<PaidCabinetFullCompanyInfo>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("params", "active")
    /**
     * Resolved from the Moshi instance when this adapter is built; the nested params object is
     * parsed by it, under its own rules for unknown keys and nulls.
     */
    private val paidCabinetCompanyProfileAdapter: JsonAdapter<PaidCabinetCompanyProfile> =
        moshi.adapter(PaidCabinetCompanyProfile::class.java, emptySet(), "paidCabinetCompanyProfile")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")

    override fun fromJson(reader: JsonReader): PaidCabinetFullCompanyInfo {
        reader.beginObject()
        var paidCabinetCompanyProfile: PaidCabinetCompanyProfile? = null
        // Starts as false rather than null because the reflective constructor takes a primitive
        // boolean.
        var active: Boolean? = false
        // One bit per property; a cleared bit marks a property read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for params is rejected rather than replaced by the default
                    // profile.
                    paidCabinetCompanyProfile = paidCabinetCompanyProfileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paidCabinetCompanyProfile", "params", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Both properties were present
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared.
            return PaidCabinetFullCompanyInfo(
                paidCabinetCompanyProfile = paidCabinetCompanyProfile as PaidCabinetCompanyProfile,
                active = active!!
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<PaidCabinetFullCompanyInfo> = this.constructorRef
            ?: PaidCabinetFullCompanyInfo::class.java.getDeclaredConstructor(
                PaidCabinetCompanyProfile::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: an object holding only active leaves mask0 at -1 with 2 removed, which is -3;
        // bit 0 is still set, so the constructor builds the default profile and ignores the null
        // passed for it.
        return localConstructor.newInstance(paidCabinetCompanyProfile, active, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PaidCabinetFullCompanyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written; params goes through the profile adapter, so the nested
        // keys follow that adapter's order.
        writer.beginObject()
        writer.name("params")
        paidCabinetCompanyProfileAdapter.toJson(writer, value.paidCabinetCompanyProfile)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    /**
     * 48 is 21 + 26 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaidCabinetFullCompanyInfo").append(')')
    }
}
