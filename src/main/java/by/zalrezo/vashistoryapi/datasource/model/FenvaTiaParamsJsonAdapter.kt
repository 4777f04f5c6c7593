/*
 * Streams FenvaTiaParams to and from JSON with Moshi's reader and writer. A single nullable Int
 * adapter from the supplied Moshi serves all three fields. fromJson fills local variables by
 * option index and builds the object at the end, and toJson writes the keys in declaration order.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FenvaTiaParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FenvaTiaParams>() {
    override fun toString(): String = "GeneratedJsonAdapter(FenvaTiaParams)"
    private val options: JsonReader.Options = JsonReader.Options.of(
    "bump", 
    "highlight", 
    "vip"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null reads as null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(),
    "bump")

    override fun fromJson(reader: JsonReader): FenvaTiaParams {
        var bump: Int? = null
        var highlight: Int? = null
        var vip: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bump = nullableIntAdapter.fromJson(reader)
                1 -> highlight = nullableIntAdapter.fromJson(reader)
                2 -> vip = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // No field is required, so an empty object {} yields FenvaTiaParams(null, null, null) and
        // nothing throws.
        return FenvaTiaParams(
            bump = bump,
            highlight = highlight,
            vip = vip
        )
    }

    override fun toJson(writer: JsonWriter, value_: FenvaTiaParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bump")
        nullableIntAdapter.toJson(writer, value_.bump)
        writer.name("highlight")
        nullableIntAdapter.toJson(writer, value_.highlight)
        writer.name("vip")
        nullableIntAdapter.toJson(writer, value_.vip)
        writer.endObject()
    }
}
