/*
 * Converts PaidCabinetCompanyProfile to and from a nine-key JSON object, mapping code to errorCode
 * and vat_number to vat. fromJson reads keys in any order, drops unknown ones and records in a
 * bitmask which properties it saw. When all nine appear it calls the primary constructor directly;
 * otherwise it passes the values and mask to the class's default-argument constructor, looked up
 * once by reflection and cached in constructorRef. toJson writes the same nine keys in a fixed
 * order. The options table and the when branches must stay aligned, since selectName returns
 * positions in that table.
 */
package by.zalrezo.paidcabinetapi.entities.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PaidCabinetCompanyProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidCabinetCompanyProfile>() {
    /**
     * Volatile so a reference stored by one thread is seen by others; a race costs at most a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaidCabinetCompanyProfile>? = null
    /**
     * The index of each name is both its branch number in fromJson and its bit in mask0; for
     * example, verified is index 8 and bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "address", "vat_number", "bank_account", "bank_name", "email", "name", "phone", "verified")
    /**
     * Shared by every non-null string property; a JSON null read through it is turned into an
     * error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")
    /**
     * Used for bankAccount and bankName, which keep a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bankAccount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "verified")

    override fun fromJson(reader: JsonReader): PaidCabinetCompanyProfile {
        reader.beginObject()
        var errorCode: String? = null
        var address: String? = null
        var vat: String? = null
        var bankAccount: String? = null
        var bankName: String? = null
        var email: String? = null
        var name: String? = null
        var phone: String? = null
        // Starts as false rather than null because it goes to the reflective constructor as a
        // primitive boolean; when the key is absent its bit stays set, so the class default is
        // used instead.
        var verified: Boolean? = false
        // One bit per property; a cleared bit marks a property read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A duplicate key overwrites the earlier value, and its bit is already clear;
                    // a JSON null throws through Util.unexpectedNull, naming both the property and
                    // the key.
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    vat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat_number", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // There is no null check here, but reading the key still clears bit 0x8, so an
                    // explicit null replaces the default while an absent key keeps it.
                    bankAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are discarded together with their whole values, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // All nine properties were present
        if (mask0 == -512) {
            // Bits 0 through 8 are all clear here: -1 with 0x1FF removed is -512.
            return PaidCabinetCompanyProfile(
                errorCode = errorCode as String,
                address = address as String,
                vat = vat as String,
                bankAccount = bankAccount,
                bankName = bankName,
                email = email as String,
                name = name as String,
                phone = phone as String,
                verified = verified!!
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<PaidCabinetCompanyProfile> = this.constructorRef
            ?: PaidCabinetCompanyProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the parameter order, then the mask and a null marker; a set bit
        // makes the constructor use that parameter's default. For example, if only bank_name is
        // missing, mask0 is -512 or 0x10, which is -496, so bankName gets its default and the null
        // passed for it is ignored.
        return localConstructor.newInstance(
            errorCode, address, vat, bankAccount, bankName, email, name, phone, verified, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaidCabinetCompanyProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys and their order are fixed and match the names fromJson accepts.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.errorCode)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("vat_number")
        stringAdapter.toJson(writer, value.vat)
        writer.name("bank_account")
        nullableStringAdapter.toJson(writer, value.bankAccount)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact result length: 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaidCabinetCompanyProfile").append(')')
    }
}
