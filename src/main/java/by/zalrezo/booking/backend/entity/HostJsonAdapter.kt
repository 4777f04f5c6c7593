/*
 * Reads and writes Host objects as JSON objects with snake_case keys. Each value goes through one
 * of three nullable Moshi adapters, for Int, String and Boolean. fromJson collects values into
 * locals and records in an Int bitmask which keys appeared. It builds Host directly when all eight
 * keys were seen, and otherwise through a reflectively looked-up defaults constructor that is
 * cached in constructorRef. toJson writes all eight fields in the same key order as the options
 * table.
 */
package by.zalrezo.booking.backend.entity

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Host>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * "account_id" through 7 for "title", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_id",
        "check_in_time",
        "check_out_time",
        "id",
        "is_active",
        "processing_time_from",
        "processing_time_to",
        "title",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "accountId",
        )

    /**
     * One adapter serves all six String properties of Host, in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "checkInTime",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isActive",
        )

    /**
     * Marked volatile so a constructor stored by one thread is seen by others; it stays null until
     * some JSON object lacks at least one key.
     */
    @Volatile
    private var constructorRef: Constructor<Host>? = null

    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("Host").append(')')
        }

    override fun fromJson(reader: JsonReader): Host {
        var accountId: Int? = null
        var checkInTime: String? = null
        var checkOutTime: String? = null
        var id: String? = null
        var isActive: Boolean? = null
        var processingTimeFrom: String? = null
        var processingTimeTo: String? = null
        var title: String? = null
        // Bit i set means key i was not seen. Starting at -1 marks all eight as missing, and each
        // branch clears only its own bit, so a key given as explicit JSON null still counts as
        // present.
        var localIntermediate_set: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // an already cleared bit changes nothing.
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
        reader.endObject()
        // Equality here means all eight low bits are cleared, so every key was present and the
        // primary constructor is used. For example, a document with only account_id and id clears
        // bits 0 and 3, leaving 0xfffffff6, which takes the else branch.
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
            // This looks up the constructor Kotlin generates for default arguments: the eight
            // properties, then an Int mask, then a marker type. Each bit still set in the mask
            // makes it use Host's default for that property.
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            // The bitmask is passed as built, and null is passed for the marker parameter.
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
        writer: JsonWriter,
        value_: Host?,
    ) {
        if (value_ == null) {
            // A null Host is rejected here rather than written; callers needing null output must
            // use the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // One name/value pair is written per property, and null values are handed to the field
        // adapters as they are.
        writer.beginObject()
        writer.name("account_id")
        nullableIntAdapter.toJson(writer, value_.accountId)
        writer.name("check_in_time")
        nullableStringAdapter.toJson(writer, value_.checkInTime)
        writer.name("check_out_time")
        nullableStringAdapter.toJson(writer, value_.checkOutTime)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("processing_time_from")
        nullableStringAdapter.toJson(writer, value_.processingTimeFrom)
        writer.name("processing_time_to")
        nullableStringAdapter.toJson(writer, value_.processingTimeTo)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
