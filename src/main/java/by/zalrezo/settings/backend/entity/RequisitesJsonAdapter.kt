/*
 * Converts Requisites to and from JSON with Moshi. fromJson matches each key against a fixed
 * option list, hands the value to one of three delegate adapters, and uses a bitmask to track
 * whether legallyPhones appeared. It then builds the object with the plain constructor, or with
 * Kotlin's synthetic default-arguments constructor when the default is needed; that constructor is
 * found by reflection once and cached. toJson writes all eleven keys in declaration order.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction, to resolve the delegate adapters below.
 */
class RequisitesJsonAdapter(moshi: Moshi) : JsonAdapter<Requisites>() {
    /**
     * Caches the synthetic constructor; volatile makes a value set on one thread visible to
     * others, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Requisites>? = null

    /**
     * The order of these keys fixes the index selectName returns, so the branch numbers in
     * fromJson must follow any reordering or insertion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vat_number", "company_address", "company_number", "commercial_register_number",
        "commercial_register_date", "domestic_register_number", "domestic_register_date", "egr_authority",
        "egr_date", "egr_number", "legally_phones"
    )

    /**
     * Serves the required strings; a JSON null still comes back as null, which is why each
     * required branch checks for it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vatNumber")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "commercialRegisterNumber")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "legallyPhones"
    )

    override fun fromJson(reader: JsonReader): Requisites {
        reader.beginObject()
        var vatNumber: String? = null
        var companyAddress: String? = null
        var companyNumber: String? = null
        var commercialRegisterNumber: String? = null
        var commercialRegisterDate: String? = null
        var domesticRegisterNumber: String? = null
        var domesticRegisterDate: String? = null
        var egrAuthority: String? = null
        var egrDate: String? = null
        var egrNumber: String? = null
        var legallyPhones: List<String>? = null
        // A set bit i means constructor parameter i takes its default; -1 marks every parameter,
        // and only bit 10 (legallyPhones, the sole defaulted one) is ever cleared: -1 with bit
        // 1024 cleared gives -1025.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    vatNumber = stringAdapter.fromJson(reader)
                    // An explicit null for a required field fails here, naming the key; a key that
                    // never appears is caught only after the loop.
                    if (vatNumber == null) {
                        throw Util.unexpectedNull("vatNumber", "vat_number", reader)
                    }
                }
                1 -> {
                    companyAddress = stringAdapter.fromJson(reader)
                    if (companyAddress == null) {
                        throw Util.unexpectedNull("companyAddress", "company_address", reader)
                    }
                }
                2 -> {
                    companyNumber = stringAdapter.fromJson(reader)
                    if (companyNumber == null) {
                        throw Util.unexpectedNull("companyNumber", "company_number", reader)
                    }
                }
                // For these optional strings, an explicit null and a missing key both leave the
                // field null.
                3 -> commercialRegisterNumber = nullableStringAdapter.fromJson(reader)
                4 -> commercialRegisterDate = nullableStringAdapter.fromJson(reader)
                5 -> domesticRegisterNumber = nullableStringAdapter.fromJson(reader)
                6 -> domesticRegisterDate = nullableStringAdapter.fromJson(reader)
                7 -> egrAuthority = nullableStringAdapter.fromJson(reader)
                8 -> egrDate = nullableStringAdapter.fromJson(reader)
                9 -> egrNumber = nullableStringAdapter.fromJson(reader)
                10 -> {
                    legallyPhones = listOfStringAdapter.fromJson(reader)
                    // Unlike the optional strings, a null list is rejected rather than replaced by
                    // the default.
                    if (legallyPhones == null) {
                        throw Util.unexpectedNull("legallyPhones", "legally_phones", reader)
                    }
                    // legallyPhones was read, so its default value is not needed
                    mask = -1025
                }
            }
        }
        reader.endObject()
        // -1025 means legallyPhones was present, so every argument is known and the plain
        // constructor suffices.
        if (mask == -1025) {
            // Required keys absent from the object are reported as missing properties.
            if (vatNumber == null) {
                throw Util.missingProperty("vatNumber", "vat_number", reader)
            }
            if (companyAddress == null) {
                throw Util.missingProperty("companyAddress", "company_address", reader)
            }
            if (companyNumber == null) {
                throw Util.missingProperty("companyNumber", "company_number", reader)
            }
            // The cast only narrows the type: branch 10 already ensured a non-null list when the
            // mask was cleared.
            return Requisites(
                vatNumber, companyAddress, companyNumber, commercialRegisterNumber, commercialRegisterDate,
                domesticRegisterNumber, domesticRegisterDate, egrAuthority, egrDate, egrNumber,
                legallyPhones as List<String>
            )
        } else {
            // Defaults are applied through the synthetic default-arguments constructor
            val constructor = this.constructorRef ?: Requisites::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The constructor lookup runs before these checks, so input that fails here still
            // leaves it cached.
            if (vatNumber == null) {
                throw Util.missingProperty("vatNumber", "vat_number", reader)
            }
            if (companyAddress == null) {
                throw Util.missingProperty("companyAddress", "company_address", reader)
            }
            if (companyNumber == null) {
                throw Util.missingProperty("companyNumber", "company_number", reader)
            }
            // legallyPhones is null here and bit 10 of mask is still set, so the synthetic
            // constructor substitutes emptyList(); the trailing null fills the marker parameter.
            return constructor.newInstance(
                vatNumber, companyAddress, companyNumber, commercialRegisterNumber, commercialRegisterDate,
                domesticRegisterNumber, domesticRegisterDate, egrAuthority, egrDate, egrNumber, legallyPhones, mask, null
            )
        }
    }

    /**
     * Writes every property under the same keys fromJson reads, and legally_phones is always
     * included, so output read back takes the plain-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: Requisites?) {
        // A null Requisites is refused outright; nullable use needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vat_number")
        stringAdapter.toJson(writer, value_.vatNumber)
        writer.name("company_address")
        stringAdapter.toJson(writer, value_.companyAddress)
        writer.name("company_number")
        stringAdapter.toJson(writer, value_.companyNumber)
        writer.name("commercial_register_number")
        nullableStringAdapter.toJson(writer, value_.commercialRegisterNumber)
        writer.name("commercial_register_date")
        nullableStringAdapter.toJson(writer, value_.commercialRegisterDate)
        writer.name("domestic_register_number")
        nullableStringAdapter.toJson(writer, value_.domesticRegisterNumber)
        writer.name("domestic_register_date")
        nullableStringAdapter.toJson(writer, value_.domesticRegisterDate)
        writer.name("egr_authority")
        nullableStringAdapter.toJson(writer, value_.egrAuthority)
        writer.name("egr_date")
        nullableStringAdapter.toJson(writer, value_.egrDate)
        writer.name("egr_number")
        nullableStringAdapter.toJson(writer, value_.egrNumber)
        writer.name("legally_phones")
        listOfStringAdapter.toJson(writer, value_.legallyPhones)
        writer.endObject()
    }

    /**
     * 32 is only the StringBuilder's initial capacity, not a length limit.
     */
    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("Requisites")
        append(')')
    }
}
