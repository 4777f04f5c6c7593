/*
 * Moshi adapter that converts Host to and from a JSON object with eight known keys. fromJson
 * matches each key by its index in options and reads the value with one of three nullable adapters
 * shared across properties; it then clears that property's bit in mask0 and skips unknown keys. If
 * all eight keys were seen, it calls the Host constructor directly. Otherwise it passes the mask
 * to Kotlin's default-argument constructor so absent properties take their declared defaults.
 * toJson writes all eight keys in a fixed order.
 */
package by.zalrezo.menu.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HostJsonAdapter(moshi: Moshi) : JsonAdapter<Host>() {
    /**
     * The index order here must match the when branches and bit positions in fromJson: index n
     * clears bit 2^n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "check_in_time",
        "check_out_time", "id", "is_active", "processing_time_from", "processing_time_to", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "accountId")

    /**
     * This one String adapter serves all six String properties; the name passed is only the first
     * of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "checkInTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isActive")

    @Volatile
    private var constructorRef: Constructor<Host>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Host)"

    override fun fromJson(reader: JsonReader): Host {
        var accountId: Int? = null
        var checkInTime: String? = null
        var checkOutTime: String? = null
        var id: String? = null
        var isActive: Boolean? = null
        var processingTimeFrom: String? = null
        var processingTimeTo: String? = null
        var title: String? = null
        // Starts with all bits set; reading a key clears its bit whether the JSON value was a
        // value or null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    checkInTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    checkOutTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    processingTimeFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    processingTimeTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 means the low eight bits are all clear, so every key appeared. Example: if only
        // "id" and "title" are present, the mask is -1 and ~8 and ~128 = -137, and the else branch
        // runs with bits 0, 1, 2, 4, 5 and 6 set.
        return if (mask0 == -256) {
            Host(
                accountId = accountId,
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                id = id,
                isActive = isActive,
                processingTimeFrom = processingTimeFrom,
                processingTimeTo = processingTimeTo,
                title = title
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<Host> = this.constructorRef ?:
                Host::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit makes the constructor substitute that argument's declared default.
            // Because every default is null, the result equals the direct call as long as the
            // defaults stay null.
            localConstructor.newInstance(
                accountId,
                checkInTime,
                checkOutTime,
                id,
                isActive,
                processingTimeFrom,
                processingTimeTo,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Host?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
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
