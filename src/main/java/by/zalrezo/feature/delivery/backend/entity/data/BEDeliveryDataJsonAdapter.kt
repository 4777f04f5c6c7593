/*
 * Converts BEDeliveryData to and from JSON, handing each nested object to the Moshi adapter for
 * Buyer or Seller. fromJson accepts the two keys in any order and keeps the last value seen for a
 * repeated key. It fails if either field is null or absent. toJson writes buyer first, then
 * seller.
 */
package by.zalrezo.feature.delivery.backend.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BEDeliveryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BEDeliveryData>() {

    /**
     * selectName returns an index into this list: 0 is buyer, 1 is seller, and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buyer", "seller")

    private val buyerAdapter: JsonAdapter<Buyer> = moshi.adapter(Buyer::class.java, emptySet(), "buyer")

    private val sellerAdapter: JsonAdapter<Seller> = moshi.adapter(Seller::class.java, emptySet(), "seller")

    override fun fromJson(reader: JsonReader): BEDeliveryData {
        reader.beginObject()
        var buyer: Buyer? = null
        var seller: Seller? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buyer = buyerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buyer",
                    "buyer",
                    reader
                )

                1 -> seller = sellerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "seller",
                    "seller",
                    reader
                )

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local as null. That case is reported as a missing
        // property, while a JSON null inside the loop is reported as an unexpected null.
        return BEDeliveryData(
            buyer = buyer ?: throw Util.missingProperty("buyer", "buyer", reader),
            seller = seller ?: throw Util.missingProperty("seller", "seller", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BEDeliveryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyer")
        buyerAdapter.toJson(writer, value_.buyer)
        writer.name("seller")
        sellerAdapter.toJson(writer, value_.seller)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BEDeliveryData").append(')')
    }

}
