package by.zalrezo.feature.delivery.backend.entity.orders

import e80.v0_2
import q10.h_2
import q10.m_2
import q10.s_2
import q10.v_2

/**
 * Reads and writes InfiniteScroll as a JSON object; neither cursor is required.
 */
class InfiniteScrollJsonAdapter(
    moshi: v_2,
) : h_2<InfiniteScroll>() {
    private val options: m_2.a_2 = m_2.a_2.a("prev_cursor", "next_cursor")

    /**
     * One nullable String adapter serves both cursor fields.
     */
    private val nullableStringAdapter: h_2<String?> =
        moshi.f(String::class.java, v0_2.e(), "previousCursor")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("InfiniteScroll").append(')')
        }

    override fun fromJson(reader: m_2): InfiniteScroll {
        var previousCursor: String? = null
        var nextCursor: String? = null

        reader.e()
        while (reader.w()) {
            // Option indexes follow the order given to options: 0 is prev_cursor and 1 is
            // next_cursor.
            when (reader.S(options)) {
                0 -> previousCursor = nullableStringAdapter.fromJson(reader)
                1 -> nextCursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.W()
                    reader.X()
                }
            }
        }
        reader.u()
        return InfiniteScroll(
            previousCursor = previousCursor,
            nextCursor = nextCursor,
        )
    }

    override fun toJson(
        writer: s_2,
        value: InfiniteScroll?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, as JSON null when a cursor is null, so omitting them must
        // be done outside this adapter.
        writer.t()
        writer.B("prev_cursor")
        nullableStringAdapter.toJson(writer, value.previousCursor)
        writer.B("next_cursor")
        nullableStringAdapter.toJson(writer, value.nextCursor)
        writer.x()
    }
}
