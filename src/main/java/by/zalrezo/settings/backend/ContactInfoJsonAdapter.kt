/*
 * Reads and writes ContactInfo JSON by streaming. fromJson matches keys by index against a fixed
 * options table and records in a bit mask whether contact_person was seen. It then calls the
 * primary constructor when the key was present, or the cached Kotlin defaults constructor when it
 * was not. toJson always writes all four keys in a fixed order. The delegate adapters come from
 * the Moshi instance passed in, so they use any adapters registered on it.
 */
package by.zalrezo.settings.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonAdapterUtil

class ContactInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactInfo>() {

    /**
     * The order here fixes the indexes used by the when in fromJson: 0 is phone, 1 area, 2 region,
     * 3 contact_person.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone", "area", "region", "contact_person"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi
            .adapter(
                Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "phones"
            )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi
            .adapter(
                String::class.java,
                emptySet(), "area"
            )

    @Volatile
    private var constructorRef: Constructor<ContactInfo>? = null

    override fun fromJson(reader: JsonReader): ContactInfo? {
        // Starts with every bit set; only bit 3 is cleared, and only when contact_person is read,
        // because contactPerson is the sole property with a default.
        var mask: Int = -1
        var phones: List<String>? = null
        var area: String? = null
        var region: String? = null
        var contactPerson: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for phone throws unexpectedNull, which is a different error
                // from the key being absent.
                0 -> phones = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonAdapterUtil.unexpectedNull(
                        "phones", "phone", reader
                    )
                // area and region accept null, and when absent they stay null because they are
                // passed positionally.
                1 ->
                    area = nullableStringAdapter.fromJson(reader)
                2 ->
                    region = nullableStringAdapter.fromJson(reader)
                3 -> {
                    contactPerson = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -9 (0xfffffff7), so the check below sees that
                    // contact_person was supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // -9 means every value was read from the JSON, so no default is needed and the primary
        // constructor is used.
        if (mask == -9) {
            if (phones == null) {
                throw JsonAdapterUtil.missingProperty("phones", "phone", reader)
            }

            return ContactInfo(phones, area, region, contactPerson)
        } else {
            // the synthetic defaults constructor fills in the properties left out of the JSON
            val localConstructor: Constructor<ContactInfo> = this.constructorRef ?:
            ContactInfo::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            if (phones == null) {
                throw JsonAdapterUtil.missingProperty("phones", "phone", reader)
            }
            // In the defaults constructor a set mask bit means use the default, so bit 3 gives
            // contactPerson its null default; bits for parameters without defaults are ignored,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(phones, area, region, contactPerson, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContactInfo?) {
        // Nulls are rejected here; nullSafe() wraps the adapter so it writes a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        listOfStringAdapter.toJson(writer, value_.phones)
        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("contact_person")
        nullableStringAdapter.toJson(writer, value_.contactPerson)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ContactInfo").append(')').toString()
    }
}
