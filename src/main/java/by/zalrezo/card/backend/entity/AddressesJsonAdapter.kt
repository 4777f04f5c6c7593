/*
 * Converts the Addresses wrapper to and from a JSON object with a single required "addresses"
 * array. Each array element is handled by the Address adapter that the supplied Moshi instance
 * resolves. Unknown keys are skipped. A missing key or an explicit null fails with a
 * JsonDataException from Moshi's Util helpers.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressesJsonAdapter(moshi: Moshi) : JsonAdapter<Addresses>() {

    private val options: JsonReader.Options = JsonReader.Options.of("addresses")

    /**
     * The List<Address> type is built at runtime so that Moshi can resolve a list adapter that
     * delegates each element to the registered Address adapter.
     */
    private val listOfAddressAdapter: JsonAdapter<List<Address>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(), "addresses")

    override fun fromJson(reader: JsonReader): Addresses? {
        reader.beginObject()
        var addresses: List<Address>? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            // Index 0 is "addresses", and -1 means an unknown name whose name and value are both
            // skipped.
            if (i != -1) {
                if (i != 0) {
                    continue
                }
                addresses = listOfAddressAdapter.fromJson(reader)
                // "addresses": null is rejected immediately, because the property is non-null.
                if (addresses == null) {
                    throw Util.unexpectedNull("addresses", "addresses", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // An empty array [] is accepted and gives an empty list; only an absent key reaches
        // missingProperty.
        if (addresses != null) {
            return Addresses(addresses)
        }
        throw Util.missingProperty("addresses", "addresses", reader)
    }

    override fun toJson(writer: JsonWriter, value: Addresses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        listOfAddressAdapter.toJson(writer, value.addresses)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 is 21 characters for "GeneratedJsonAdapter(", 9 for "Addresses" and 1
        // for ")".
        return StringBuilder(31)
            .append("GeneratedJsonAdapter(")
            .append("Addresses")
            .append(')')
            .toString()
    }
}
