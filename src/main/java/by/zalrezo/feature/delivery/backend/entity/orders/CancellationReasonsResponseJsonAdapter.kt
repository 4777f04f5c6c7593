package by.zalrezo.feature.delivery.backend.entity.orders

import e80.v0_2
import q10.h_2
import q10.m_2
import q10.s_2
import q10.v_2
import q10.z_2
import s10.c_2

/**
 * Reads and writes CancellationReasonsResponse as a JSON object whose only recognised key is
 * "reasons"; any other keys are skipped on read.
 */
class CancellationReasonsResponseJsonAdapter(
    moshi: v_2,
) : h_2<CancellationReasonsResponse>() {
    private val options: m_2.a_2 = m_2.a_2.a("reasons")

    private val listOfCancellationReasonAdapter: h_2<List<CancellationReason>> =
        moshi.f(
            z_2.j(
                List::class.java,
                CancellationReason::class.java,
            ),
            v0_2.e(),
            "reasons",
        )

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("CancellationReasonsResponse").append(')')
        }

    override fun fromJson(reader: m_2): CancellationReasonsResponse {
        var reasons: List<CancellationReason>? = null
        reader.e()
        while (reader.w()) {
            when (reader.S(options)) {
                0 -> {
                    // A present but JSON-null "reasons" value fails here with a distinct error
                    // rather than being treated as absent.
                    reasons =
                        listOfCancellationReasonAdapter.fromJson(reader) ?: throw c_2.w(
                            "reasons",
                            "reasons",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys are passed over: the name and then its whole value are skipped,
                    // so nested objects do not break the loop.
                    reader.W()
                    reader.X()
                }
            }
        }
        reader.u()
        // A missing "reasons" key fails here after the object is fully consumed; there is no
        // default such as an empty list.
        return CancellationReasonsResponse(
            reasons = reasons ?: throw c_2.o("reasons", "reasons", reader),
        )
    }

    override fun toJson(
        writer: s_2,
        value: CancellationReasonsResponse?,
    ) {
        // Nulls are rejected; a nullable field needs this adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.t()
        writer.B("reasons")
        listOfCancellationReasonAdapter.toJson(
            writer,
            value.reasons,
        )
        writer.x()
    }
}
