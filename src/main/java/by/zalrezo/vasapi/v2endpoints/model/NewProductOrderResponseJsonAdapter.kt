/*
 * Converts a NewProductOrderResponse to and from a JSON object with the keys order_id, payload,
 * request_id and status. Reading matches each key name against the options table by index and
 * decodes its value with either the shared string adapter or the payload adapter. It builds the
 * response only after all four keys have been seen with non-null values. Writing emits the same
 * four keys in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewProductOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewProductOrderResponse>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering these strings
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "payload", "request_id", "status")
    /**
     * A single string adapter serves order_id, request_id and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")
    private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): NewProductOrderResponse? {
        reader.beginObject()
        var orderId: String? = null
        var payload: Payload? = null
        var requestId: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        // A key that is present with a JSON null fails here, while an absent key
                        // fails only after the whole object has been read.
                        throw Util.unexpectedNull("orderId", "order_id", reader)
                    }
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                2 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "request_id", reader)
                    }
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object missing order_id is consumed fully before
        // the missing-property error is thrown.
        if (orderId == null) {
            throw Util.missingProperty("orderId", "order_id", reader)
        }
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        }
        if (requestId == null) {
            throw Util.missingProperty("requestId", "request_id", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return NewProductOrderResponse(orderId, payload, requestId, status)
    }


    override fun toJson(writer: JsonWriter, value_: NewProductOrderResponse?) {
        // A null response is rejected rather than written as JSON null, so callers who need null
        // output must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${"NewProductOrderResponse"})"
}
