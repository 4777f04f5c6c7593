/*
 * Converts CustomFields to and from a JSON object with six keys. fromJson walks the object once,
 * storing each matched value and clearing that key's bit in a mask. It then uses the mask to
 * choose between the plain constructor and a cached reflective defaults constructor. toJson writes
 * all six names in a fixed order through two shared nullable adapters.
 */
package by.zalrezo.analytics.mindbox.entities

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CustomFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFields>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson depend on this order: 0 is status and 5 is inviteReferalCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "companyAd",
            "partnerType", "parentType", "type", "inviteReferalCode")

    /**
     * This one nullable String adapter serves all five string keys, not only status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "companyAd")

    /**
     * Filled on the first lookup, so later objects with missing keys skip getDeclaredConstructor.
     * Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomFields>? = null

    override fun fromJson(reader: JsonReader): CustomFields {
        // Every bit starts set, and each key read clears its own bit: -2 clears bit 0, -3 clears
        // bit 1, and so on up to -33 for bit 5. A duplicate key only overwrites the value, and an
        // explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        var status: String? = null
        var companyAd: Boolean? = null
        var partnerType: String? = null
        var parentType: String? = null
        var type: String? = null
        var inviteReferalCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    companyAd = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    partnerType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    parentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    inviteReferalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the loop can go on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared, meaning every key appeared. If only status was
        // present the mask is -2, and the Kotlin defaults constructor uses the property default
        // for each bit still set.
        if (mask0 == -64) {
            return CustomFields(
                    status = status,
                    companyAd = companyAd,
                    partnerType = partnerType,
                    parentType = parentType,
                    type = type,
                    inviteReferalCode = inviteReferalCode
            )
        } else {
            // The parameter types mirror the six properties, followed by the int mask and the
            // marker that the Kotlin defaults constructor takes.
            val localConstructor: Constructor<CustomFields> = this.constructorRef ?:
                CustomFields::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(status, companyAd, partnerType, parentType, type, inviteReferalCode,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("companyAd")
        nullableBooleanAdapter.toJson(writer, value.companyAd)
        writer.name("partnerType")
        nullableStringAdapter.toJson(writer, value.partnerType)
        writer.name("parentType")
        nullableStringAdapter.toJson(writer, value.parentType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("inviteReferalCode")
        nullableStringAdapter.toJson(writer, value.inviteReferalCode)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CustomFields").append(')')
    }
}
