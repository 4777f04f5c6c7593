package by.zalrezo.feature.delivery.backend.entity.orders

import e80.v0_2
import q10.h_2
import q10.m_2
import q10.s_2
import q10.v_2
import q10.z_2
import s10.c_2

/**
 * Reads and writes MyOrdersEntityBE; "orders" and "infinite_scroll" are both mandatory.
 */
class MyOrdersEntityBEJsonAdapter(
    moshi: v_2,
) : h_2<MyOrdersEntityBE>() {
    private val options: m_2.a_2 = m_2.a_2.a("orders", "infinite_scroll")

    private val listOfOrderAdapter: h_2<List<Order>> =
        moshi.f(
            z_2.j(
                List::class.java,
                Order::class.java,
            ),
            v0_2.e(),
            "orders",
        )

    private val infiniteScrollAdapter: h_2<InfiniteScroll> =
        moshi.f(
            InfiniteScroll::class.java,
            v0_2.e(),
            "infiniteScroll",
        )

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("MyOrdersEntityBE").append(')')
        }

    override fun fromJson(reader: m_2): MyOrdersEntityBE {
        var orders: List<Order>? = null
        var infiniteScroll: InfiniteScroll? = null

        reader.e()
        while (reader.w()) {
            // Indexes follow options: 0 is orders and 1 is infinite_scroll. Reordering options
            // means remapping these branches too.
            when (reader.S(options)) {
                0 -> {
                    orders = listOfOrderAdapter.fromJson(reader) ?: throw c_2.w(
                        "orders",
                        "orders",
                        reader,
                    )
                }

                1 -> {
                    // The first argument is the Kotlin property name and the second is the JSON
                    // key, so error messages can name both.
                    infiniteScroll = infiniteScrollAdapter.fromJson(reader) ?: throw c_2.w(
                        "infiniteScroll",
                        "infinite_scroll",
                        reader,
                    )
                }

                -1 -> {
                    // Unrecognised keys are skipped name and value together, so extra server
                    // fields do not fail parsing.
                    reader.W()
                    reader.X()
                }
            }
        }
        reader.u()
        // Missing-field checks run only after the closing brace, so a later key can still supply a
        // value that appeared absent.
        return MyOrdersEntityBE(
            orders = orders ?: throw c_2.o("orders", "orders", reader),
            infiniteScroll = infiniteScroll ?: throw c_2.o("infiniteScroll", "infinite_scroll", reader),
        )
    }

    override fun toJson(
        writer: s_2,
        value: MyOrdersEntityBE?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, orders first, matching the options order.
        writer.t()
        writer.B("orders")
        listOfOrderAdapter.toJson(writer, value.orders)
        writer.B("infinite_scroll")
        infiniteScrollAdapter.toJson(writer, value.infiniteScroll)
        writer.x()
    }
}
