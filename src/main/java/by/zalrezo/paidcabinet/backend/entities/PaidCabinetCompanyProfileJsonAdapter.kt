/*
 * Reads and writes PaidCabinetCompanyProfile as a JSON object with Moshi. fromJson matches nine
 * keys through the options table and decodes each with a shared string or boolean adapter,
 * clearing one mask bit per key. A complete object goes through the plain constructor. Otherwise a
 * cached reflected constructor fills each missing key with the profile's declared default, so
 * {"name":"X"} yields empty strings and verified false.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PaidCabinetCompanyProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaidCabinetCompanyProfile>() {
    /**
     * The position of each key here is the index selectName returns and the bit fromJson clears (1
     * shl index), so the when branches must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "address", "vat_number",
            "bank_account", "bank_name", "email", "name", "phone", "verified")

    /**
     * Shared by all eight string properties; the name argument is just the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "verified")

    /**
     * Volatile so that the constructor found by one thread is visible to others; racing first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PaidCabinetCompanyProfile>? = null

    /**
     * 47 is the exact length: 21 characters of prefix, 25 of the class name and 1 parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaidCabinetCompanyProfile").append(')') }

    public override fun fromJson(reader: JsonReader): PaidCabinetCompanyProfile {
        var errorCode: String? = null
        var address: String? = null
        var vat: String? = null
        var bankAccount: String? = null
        var bankName: String? = null
        var email: String? = null
        var name: String? = null
        var phone: String? = null
        // Starts at false, not null, because the reflected constructor takes a primitive boolean
        // that newInstance cannot unbox from null when the key is missing.
        var verified: Boolean? = false
        // A set bit marks a property that was absent and keeps its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // The empty-string default covers only a missing key; an explicit JSON null
                    // still throws here.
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
                    bankAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccount",
                            "bank_account", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
                            "bank_name", reader)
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
                // verified takes bit 0x100, the ninth, which is why the full mask differs from an
                // eight-property adapter.
                8 -> {
                    verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
                            "verified", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nine cleared bits leave 0xFFFFFE00, which is -512. With only verified missing, mask0 is
        // -256; with only name present, it is -65.
        if (mask0 == -512) {
            // Every property was present, so no defaults are needed.
            return PaidCabinetCompanyProfile(
                errorCode = errorCode as String,
                address = address as String,
                vat = vat as String,
                bankAccount = bankAccount as String,
                bankName = bankName as String,
                email = email as String,
                name = name as String,
                phone = phone as String,
                verified = verified as Boolean
            )
        }
        // The synthetic constructor takes the nine values, then the mask and a marker, and uses
        // the declared default for every property whose bit is still set.
        val localConstructor: Constructor<PaidCabinetCompanyProfile> = this.constructorRef
                ?: PaidCabinetCompanyProfile::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only tells this constructor's
        // signature apart.
        return localConstructor.newInstance(
            errorCode,
            address,
            vat,
            bankAccount,
            bankName,
            email,
            name,
            phone,
            verified,
            mask0,
            null
        )
    }

    /**
     * A null profile throws rather than writing JSON null; otherwise all nine keys are written in
     * a fixed order.
     */
    public override fun toJson(writer: JsonWriter, value_: PaidCabinetCompanyProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("vat_number")
        stringAdapter.toJson(writer, value_.vat)
        writer.name("bank_account")
        stringAdapter.toJson(writer, value_.bankAccount)
        writer.name("bank_name")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("verified")
        booleanAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }
}
