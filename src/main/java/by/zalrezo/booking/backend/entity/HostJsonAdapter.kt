package by.zalrezo.booking.backend.entity

import java.lang.reflect.Constructor

import le0.v0_2

import u80.h_2
import u80.m_2
import u80.s_2
import u80.v_2

import w80.c_2

/**
 * Moshi-style adapter for Host; every property is nullable, so a missing key and an explicit JSON
 * null both read as null.
 */
class HostJsonAdapter(
    moshi: v_2,
) : h_2<Host>() {
    /**
     * Order must match the when branches in fromJson: reader.B returns the index of the matched
     * name, or -1 for unknown keys.
     */
    private val options: m_2.a_2 = m_2.a_2.a(
        "account_id",
        "check_in_time",
        "check_out_time",
        "id",
        "is_active",
        "processing_time_from",
        "processing_time_to",
        "title",
    )

    private val nullableIntAdapter: h_2<Int?> =
        moshi.f(
            Int::class.javaObjectType,
            v0_2.e(),
            "accountId",
        )

    private val nullableStringAdapter: h_2<String?> =
        moshi.f(
            String::class.java,
            v0_2.e(),
            "checkInTime",
        )

    private val nullableBooleanAdapter: h_2<Boolean?> =
        moshi.f(
            Boolean::class.javaObjectType,
            v0_2.e(),
            "isActive",
        )

    @Volatile
    private var constructorRef: Constructor<Host>? = null

    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("Host").append(')')
        }

    override fun fromJson(reader: m_2): Host {
        var accountId: Int? = null
        var checkInTime: String? = null
        var checkOutTime: String? = null
        var id: String? = null
        var isActive: Boolean? = null
        var processingTimeFrom: String? = null
        var processingTimeTo: String? = null
        var title: String? = null
        // One bit per property, starting all set; a bit is cleared when its key is read. Reading
        // only "id" clears bit 3, leaving 0xfffffff7.
        var localIntermediate_set: Int = -1
        reader.b()
        while (reader.f()) {
            when (reader.B(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value so the loop stays aligned
                    // on the next name.
                    reader.F()
                    reader.G()
                }

                0 -> {
                    accountId = nullableIntAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xfffffffe.toInt()
                }

                1 -> {
                    checkInTime = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xfffffffd.toInt()
                }

                2 -> {
                    checkOutTime = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xfffffffb.toInt()
                }

                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xfffffff7.toInt()
                }

                4 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xffffffef.toInt()
                }

                5 -> {
                    processingTimeFrom = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xffffffdf.toInt()
                }

                6 -> {
                    processingTimeTo = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xffffffbf.toInt()
                }

                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    localIntermediate_set = localIntermediate_set and 0xffffff7f.toInt()
                }
            }
        }
        reader.d()
        // All eight low bits cleared means every key was present, so the primary constructor can
        // run without defaults.
        if (localIntermediate_set == 0xffffff00.toInt()) {
            return Host(
                accountId = accountId,
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                id = id,
                isActive = isActive,
                processingTimeFrom = processingTimeFrom,
                processingTimeTo = processingTimeTo,
                title = title,
            )
        } else {
            // Otherwise the synthetic defaults constructor is used: the trailing Int is the mask
            // telling which parameters take their declared defaults. It is looked up once and
            // cached; concurrent first calls may each resolve it, which only repeats the lookup.
            val localConstructor: Constructor<Host> =
                this.constructorRef
                    ?: Host::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        c_2.c,
                    )
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                accountId,
                checkInTime,
                checkOutTime,
                id,
                isActive,
                processingTimeFrom,
                processingTimeTo,
                title,
                localIntermediate_set,
                null,
            )
        }
    }

    override fun toJson(
        writer: s_2,
        value_: Host?,
    ) {
        // Nulls are rejected here; callers wanting null support wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null values, in the same order as the read options.
        writer.c()
        writer.l("account_id")
        nullableIntAdapter.toJson(writer, value_.accountId)
        writer.l("check_in_time")
        nullableStringAdapter.toJson(writer, value_.checkInTime)
        writer.l("check_out_time")
        nullableStringAdapter.toJson(writer, value_.checkOutTime)
        writer.l("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.l("is_active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.l("processing_time_from")
        nullableStringAdapter.toJson(writer, value_.processingTimeFrom)
        writer.l("processing_time_to")
        nullableStringAdapter.toJson(writer, value_.processingTimeTo)
        writer.l("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.g()
    }
}
