/*
 * Maps MyOrdersEntityBE to and from a JSON object with two required fields. "orders" is parsed as
 * a List<Order> by a list adapter from Moshi, and "infinite_scroll" by the InfiniteScroll adapter
 * Moshi supplies. Both adapters are resolved once in the constructor and reused for every read and
 * write. fromJson accepts the keys in any order, ignores extras, and checks presence only after
 * the object is closed.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyOrdersEntityBEJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyOrdersEntityBE>() {
    /**
     * Index 0 is "orders" and index 1 is "infinite_scroll"; reordering this list must be matched
     * by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orders", "infinite_scroll")

    private val listOfOrderAdapter: JsonAdapter<List<Order>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Order::class.java,
            ),
            emptySet(),
            "orders",
        )

    private val infiniteScrollAdapter: JsonAdapter<InfiniteScroll> =
        moshi.adapter(
            InfiniteScroll::class.java,
            emptySet(),
            "infiniteScroll",
        )

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("MyOrdersEntityBE").append(')')
        }

    override fun fromJson(reader: JsonReader): MyOrdersEntityBE {
        var orders: List<Order>? = null
        var infiniteScroll: InfiniteScroll? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "orders": null fails here, and the error names both the Kotlin
                    // property and the JSON key.
                    orders = listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orders",
                        "orders",
                        reader,
                    )
                }

                1 -> {
                    infiniteScroll = infiniteScrollAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "infiniteScroll",
                        "infinite_scroll",
                        reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because presence is checked only after endObject, {"orders": []} with no infinite_scroll
        // fails here with missingProperty for "infiniteScroll".
        return MyOrdersEntityBE(
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
            infiniteScroll = infiniteScroll ?: throw Util.missingProperty("infiniteScroll", "infinite_scroll", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MyOrdersEntityBE?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always puts orders before infinite_scroll, regardless of input order.
        writer.beginObject()
        writer.name("orders")
        listOfOrderAdapter.toJson(writer, value.orders)
        writer.name("infinite_scroll")
        infiniteScrollAdapter.toJson(writer, value.infiniteScroll)
        writer.endObject()
    }
}
