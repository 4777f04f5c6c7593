/*
 * Reads and writes Counters as a JSON object with the keys balance and total_ads. Both values pass
 * through one nullable Int adapter obtained from Moshi. fromJson matches each name against options
 * by index, so a missing key leaves its field null and an unknown key is skipped.
 */
package by.zalrezo.menu.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountersJsonAdapter(moshi: Moshi) : JsonAdapter<Counters>() {
    /**
     * The order here must match the when branches in fromJson: index 0 is balance and index 1 is
     * total_ads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "total_ads")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "balance")

    override fun fromJson(reader: JsonReader): Counters {
        reader.beginObject()
        var balance: Int? = null
        var myAdverts: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balance = nullableIntAdapter.fromJson(reader)
                1 -> myAdverts = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Counters(
                balance = balance,
                myAdverts = myAdverts
        )
    }

    override fun toJson(writer: JsonWriter, value_: Counters?) {
        // A null Counters is rejected here; a nullSafe wrapper deals with null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullableIntAdapter.toJson(writer, value_.balance)
        writer.name("total_ads")
        nullableIntAdapter.toJson(writer, value_.myAdverts)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Counters").append(')')
    }
}
