/*
 * Converts an Order to and from a JSON object whose keys are in snake_case (order_id,
 * current_status, ad and others), while the Kotlin properties use other names. fromJson reads keys
 * in any order into local nullable slots and hands each nested value to the adapter Moshi supplied
 * for its type. It then builds the Order, throwing for any required property that was null or
 * absent. toJson writes all seven keys in a fixed order through the same adapters, which are
 * fetched once in the constructor and reused on every call.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "tracking_id",
            "offer_id", "current_status", "ad", "seller", "payment_details")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderId")
    /**
     * This adapter is shared by tracking_id and offer_id, and a JSON null for either is stored as
     * null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "trackingId")
    private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
            "status")
    private val advertAdapter: JsonAdapter<Advert> = moshi.adapter(Advert::class.java, emptySet(),
            "advert")
    /**
     * Unlike the other nested objects, seller may be null or missing, so its result is stored as
     * it comes.
     */
    private val nullableSellerAdapter: JsonAdapter<Seller?> = moshi.adapter(Seller::class.java,
            emptySet(), "seller")
    private val paymentDetailsAdapter: JsonAdapter<PaymentDetails> =
            moshi.adapter(PaymentDetails::class.java, emptySet(), "paymentDetails")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Order {
        // Each slot stays null until its key is read, which lets the constructor call below tell a
        // missing required key from a present one.
        var orderId: String? = null
        var trackingId: String? = null
        var offerId: String? = null
        var status: Status? = null
        var advert: Advert? = null
        var seller: Seller? = null
        var paymentDetails: PaymentDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderId", "order_id", reader)
                }
                1 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    offerId = nullableStringAdapter.fromJson(reader)
                }
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "current_status", reader)
                4 -> advert = advertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advert",
                        "ad", reader)
                5 -> {
                    seller = nullableSellerAdapter.fromJson(reader)
                }
                6 -> paymentDetails = paymentDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDetails", "payment_details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops a whole nested object or array, so an unknown key like
                    // "extra": {"a": [1]} leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"order_id": "A1", "ad": {...}, "current_status": {...}, "payment_details":
        // {"type": "card"}} gives an Order with null trackingId, offerId and seller; without "ad"
        // it throws missingProperty naming advert and ad.
        return Order(
                orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
                trackingId = trackingId,
                offerId = offerId,
                status = status ?: throw Util.missingProperty("status", "current_status", reader),
                advert = advert ?: throw Util.missingProperty("advert", "ad", reader),
                seller = seller,
                paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails", "payment_details", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("tracking_id")
        // A null trackingId reaches the writer as null; whether the key is then written as null or
        // left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.trackingId)
        writer.name("offer_id")
        nullableStringAdapter.toJson(writer, value.offerId)
        writer.name("current_status")
        statusAdapter.toJson(writer, value.status)
        writer.name("ad")
        advertAdapter.toJson(writer, value.advert)
        writer.name("seller")
        nullableSellerAdapter.toJson(writer, value.seller)
        writer.name("payment_details")
        paymentDetailsAdapter.toJson(writer, value.paymentDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Order)"
}
