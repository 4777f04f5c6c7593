/*
 * Reads and writes BuyerResponse JSON by hand through Moshi's streaming JsonReader and JsonWriter.
 * fromJson matches keys by index in options and hands each value to an adapter obtained once from
 * the given Moshi. It also records in a bitmask which optional keys appeared. When all four
 * optional keys were seen it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached. toJson writes all five keys under the same names
 * that fromJson accepts.
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class BuyerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is id, up to 4 for
     * last_message_timestamp, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "profile_pictire_url", "last_message_preview",
                "last_message_timestamp")

    /**
     * Adapter for the primitive long type, so id can never be filled with null; a null for id is
     * rejected in fromJson instead.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<BuyerResponse>? = null

    override fun fromJson(reader: JsonReader): BuyerResponse {
        // Held as nullable only to detect a missing key; it is checked before any constructor
        // runs.
        var id: Long? = null
        var name: String? = null
        var avatar: String? = null
        var preview: String? = null
        var date: ZonedDateTime? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        // mask0 starts with every bit set. Bits 0x2, 0x4, 0x8 and 0x10 belong to name, avatar,
        // preview and date. Bit 0x1 belongs to id and is never cleared, because id has no default.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws unexpectedNull here, while an absent id
                    // key is caught later as missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Presence of the key, not its value, clears the bit, so an explicit null for
                    // name still marks name as supplied.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    preview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were read, so the primary constructor can be used directly
        if (mask0 == -31) {
            // Reached when mask0 is -31, which is -1 with 0x1E (30) cleared. That means name,
            // avatar, preview and date were all present and no default is needed.
            return BuyerResponse(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    avatar = avatar,
                    preview = preview,
                    date = date
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<BuyerResponse> = this.constructorRef
                ?: BuyerResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        ZonedDateTime::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes the values read, plus mask0, whose still-set bits tell the defaults constructor
        // which parameters to replace, plus a null marker argument. Example: JSON with only id and
        // name gives mask0 = -1 and not 0x2 = -3, so avatar, preview and date take their null
        // defaults.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                avatar,
                preview,
                date,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: BuyerResponse?) {
        // A null value is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order with the same JSON names that fromJson matches, so
        // the output reads back through this adapter.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("profile_pictire_url")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("last_message_preview")
        nullableStringAdapter.toJson(writer, value.preview)
        writer.name("last_message_timestamp")
        nullableZonedDateTimeAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BuyerResponse)"
}
