/*
 * Converts NewPaymentResponse to and from a JSON object with the keys gateways, meta and
 * promo_codes. Each value goes through a nested adapter that Moshi supplies when this adapter is
 * built. fromJson accepts the keys in any order and builds the response only after the whole
 * object is read, using empty lists for arrays that were absent. toJson always writes the three
 * names in the same fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewPaymentResponse>() {
    /**
     * The position in this table is what selectName returns: 0 for gateways, 1 for meta, 2 for
     * promo_codes, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateways", "meta", "promo_codes")

    private val listOfNewPaymentAdapter: JsonAdapter<List<NewPayment>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NewPayment::class.java
        ), setOf(), "payments"
    )

    private val nullableNewMetaAdapter: JsonAdapter<NewMeta?> = moshi.adapter(
        NewMeta::class.java, setOf(), "meta"
    )

    private val listOfPromocodeAdapter: JsonAdapter<List<Promocode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Promocode::class.java
        ), setOf(), "promocodes"
    )

    override fun fromJson(reader: JsonReader): NewPaymentResponse {
        var payments: List<NewPayment>? = null
        var meta: NewMeta? = null
        var promocodes: List<Promocode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for gateways throws here, while an absent gateways key
                // falls back to an empty list.
                0 -> payments = listOfNewPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payments",
                    "gateways",
                    reader
                )
                // meta is nullable, so a JSON null is stored as-is with no check.
                1 -> meta = nullableNewMetaAdapter.fromJson(reader)
                2 -> promocodes = listOfPromocodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promocodes",
                    "promo_codes",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing arrays become empty lists, so {"meta":null} yields empty payments and promocodes
        // with null meta.
        return NewPaymentResponse(
            payments = payments ?: listOf(),
            meta = meta,
            promocodes = promocodes ?: listOf()
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewPaymentResponse?) {
        if (value_ == null) {
            // Null is rejected before anything is written, so the writer is left unchanged.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateways")
        listOfNewPaymentAdapter.toJson(writer, value_.payments)
        writer.name("meta")
        nullableNewMetaAdapter.toJson(writer, value_.meta)
        writer.name("promo_codes")
        listOfPromocodeAdapter.toJson(writer, value_.promocodes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewPaymentResponse)"
    }
}
