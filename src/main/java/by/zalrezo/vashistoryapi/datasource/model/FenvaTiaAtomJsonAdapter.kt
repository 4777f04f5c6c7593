/*
 * Reads and writes FenvaTiaAtom by driving Moshi's streaming reader and writer directly. fromJson
 * walks the object once, matches names against the options table by index, hands each value to a
 * per-type adapter from the supplied Moshi, and builds the object only after endObject. toJson
 * writes both fields in a fixed order.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class FenvaTiaAtomJsonAdapter(moshi: Moshi) : JsonAdapter<FenvaTiaAtom>() {
    override fun toString(): String = "GeneratedJsonAdapter(FenvaTiaAtom)"
    private val options: JsonReader.Options = JsonReader.Options.of(
    "date_start", 
    "is_completed"
    )

    /**
     * The adapter is looked up in the passed Moshi when this adapter is built, so a Moshi without
     * a ZonedDateTime adapter fails here.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java,
            emptySet(),
    "dateStart")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
    emptySet(),
    "isCompleted")

    override fun fromJson(reader: JsonReader): FenvaTiaAtom {
        var dateStart: ZonedDateTime? = null
        var isCompleted: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> dateStart = nullableZonedDateTimeAdapter.fromJson(reader)
                // An explicit null for is_completed is rejected here, and a missing key is
                // rejected when the object is built below.
                1 -> isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompleted", "is_completed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return FenvaTiaAtom(
            dateStart = dateStart,
            isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted", "is_completed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FenvaTiaAtom?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date_start")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateStart)
        writer.name("is_completed")
        booleanAdapter.toJson(writer, value_.isCompleted)
        writer.endObject()
    }
}
