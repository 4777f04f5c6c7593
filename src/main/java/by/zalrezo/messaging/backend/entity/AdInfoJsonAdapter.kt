package by.zalrezo.messaging.backend.entity

import java.lang.reflect.Constructor
import pg0.q0_2
import sd0.h_2
import sd0.m_2
import sd0.s_2
import sd0.v_2
import td0.c_2

class AdInfoJsonAdapter(moshi: v_2) : h_2<AdInfo>() {
    private val options: m_2.a_2 = m_2.a_2.a("subject", "image_url", "id")
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, q0_2.b(), "subject")
    private val intAdapter: h_2<Int> = moshi.f(Int::class.java, q0_2.b(), "id")

    @Volatile
    private var constructorRef: Constructor<AdInfo>? = null

    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("AdInfo").append(')') }

    /**
     * Missing keys fall back to the constructor defaults; a key that is present with a null value
     * throws instead.
     */
    override fun fromJson(reader: m_2): AdInfo {
        // Each cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        var subject: String? = null
        var imageUrl: String? = null
        var id: Int? = 0
        reader.c()
        while (reader.h()) {
            when (reader.Q(options)) {
                0 -> {
                    subject = stringAdapter.fromJson(reader) ?: throw c_2.w(
                        "subject",
                        "subject",
                        reader
                    )
                    // Bit 0 matches the first constructor parameter; bits 1 and 2 below match the
                    // second and third.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw c_2.w(
                        "imageUrl",
                        "image_url",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw c_2.w("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped by name and value, so extra server fields never
                    // fail the parse.
                    reader.W()
                    reader.X()
                }
            }
        }
        reader.e()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read and no default
        // is needed.
        return if (mask0 == -8) {
            // Each cast holds because its cleared bit proves the value was assigned a non-null
            // value.
            AdInfo(
                subject = subject as String,
                imageUrl = imageUrl as String,
                id = id as Int
            )
        } else {
            // This is the Kotlin defaults constructor, which takes the mask and one trailing extra
            // argument. The reflective lookup is cached, and @Volatile makes the cached value
            // visible across threads. A duplicate lookup during a race only repeats work.
            val localConstructor: Constructor<AdInfo> = constructorRef ?: AdInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            // Arguments whose bit is still set are ignored and replaced by the declared default.
            localConstructor.newInstance(
                subject,
                imageUrl,
                id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: s_2, value_: AdInfo?) {
        if (value_ == null) {
            // Only non-null values are written; null must be handled by a wrapping adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.o("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.o("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.o("id")
        intAdapter.toJson(writer, value_.id)
        writer.g()
    }
}
