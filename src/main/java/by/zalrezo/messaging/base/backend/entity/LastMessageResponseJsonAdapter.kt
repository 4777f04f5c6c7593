/*
 * Converts LastMessageResponse to and from JSON objects with Moshi, with all seven properties
 * defaulted. fromJson reads matching keys through shared per-type adapters and clears one mask bit
 * per key seen. It uses the primary constructor only when all seven keys arrived; otherwise it
 * calls the cached reflective defaults constructor with that mask. toJson writes the seven keys in
 * option order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "USELESS_CAST")
class LastMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastMessageResponse>() {
    /**
     * Indices 0 to 6 here match both the when branches and the mask bits 0x01 to 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_mine", "read", "preview",
            "attachments_count", "timestamp", "rejected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isMine")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "attachmentsCount")

    /**
     * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must register one, or
     * building this adapter fails.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<LastMessageResponse>? = null

    override fun fromJson(reader: JsonReader): LastMessageResponse {
        var id: String? = null
        // The primitive-backed locals start at false and 0, not null, because the reflective
        // constructor takes primitive parameters and cannot accept null for an absent key; the set
        // mask bit then makes it use the declared default.
        var isMine: Boolean? = false
        var read: Boolean? = false
        var preview: String? = null
        var attachmentsCount: Int? = 0
        var timestamp: ZonedDateTime? = null
        var rejected: Boolean? = false
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each key rejects JSON null with unexpectedNull, since no property is
                    // nullable; only a missing key falls back to a default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }

                1 -> {
                    isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
                            "is_mine", reader)
                    mask0 = mask0 and (0x00000002).inv()
                }

                2 -> {
                    read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
                            reader)
                    mask0 = mask0 and (0x00000004).inv()
                }

                3 -> {
                    preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
                            "preview", reader)
                    mask0 = mask0 and (0x00000008).inv()
                }

                4 -> {
                    attachmentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "attachmentsCount", "attachments_count", reader)
                    mask0 = mask0 and (0x00000010).inv()
                }

                5 -> {
                    timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timestamp", "timestamp", reader)
                    mask0 = mask0 and (0x00000020).inv()
                }

                6 -> {
                    rejected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rejected",
                            "rejected", reader)
                    mask0 = mask0 and (0x00000040).inv()
                }

                -1 -> {
                    // Unknown keys are skipped whole, so they neither fail the parse nor touch the
                    // mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 leaves -1 minus 0x7F = -128, so every key was present and each
        // local holds a non-null value, which the casts rely on.
        if (mask0 == -128) {
            return LastMessageResponse(
                    id = id as String,
                    isMine = isMine as Boolean,
                    read = read as Boolean,
                    preview = preview as String,
                    attachmentsCount = attachmentsCount as Int,
                    timestamp = timestamp as ZonedDateTime,
                    rejected = rejected as Boolean
            )
        } else {
            // Parameters are the seven properties, the int mask and the marker. Example: JSON with
            // only id and preview gives mask0 = -1 and 0x01.inv() and 0x08.inv() = -10, so the
            // other five take defaults, including timestamp = now().
            val localConstructor: Constructor<LastMessageResponse> = this.constructorRef
                    ?: LastMessageResponse::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, ZonedDateTime::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Absent id, preview or timestamp go in as null, and their set mask bits make the
            // constructor use the defaults instead; the trailing null fills the marker.
            return localConstructor.newInstance(id, isMine, read, preview, attachmentsCount, timestamp,
                    rejected, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LastMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.name("attachments_count")
        intAdapter.toJson(writer, value.attachmentsCount)
        writer.name("timestamp")
        // timestamp is encoded by whatever ZonedDateTime adapter the Moshi instance supplies.
        zonedDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("rejected")
        booleanAdapter.toJson(writer, value.rejected)
        writer.endObject()
    }

    /**
     * 22 is the length of "GeneratedJsonAdapter(" plus the closing parenthesis.
     */
    override fun toString(): String = buildString(22 + "LastMessageResponse".length) {
        append("GeneratedJsonAdapter(").append("LastMessageResponse").append(')')
    }
}
