/*
 * Reads and writes OrderDay JSON objects, using a primitive long adapter and the LocalDate adapter
 * taken from the given Moshi. fromJson collects both fields in any order into nullable locals and
 * skips unknown keys. Only after the object is closed does it check that each field was present.
 * toJson always writes both keys, ad_id first.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * Maps "ad_id" to adId and "date" to date, using the adapter registered for LocalDate.
 */
class OrderDayJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDay>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_id",
        "date"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "adId"
    )
    /**
     * Moshi has no built-in adapter for LocalDate, so building this adapter fails unless one has
     * been added to the Moshi instance.
     */
    private val localDateAdapter = moshi.adapter<LocalDate>(
        LocalDate::class.java,
        emptySet(),
        "date"
    )

    override fun fromJson(reader: JsonReader): OrderDay {
        var adId: Long? = null
        var date: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "ad_id", 1 for "date" and -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adId",
                        "ad_id",
                        reader
                    )
                }

                1 -> {
                    date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is reported here, after the whole object has been consumed. For example,
        // {"ad_id": 5} reaches this point with date still null and throws for "date".
        return OrderDay(
            adId = adId ?: throw Util.missingProperty(
                "adId",
                "ad_id",
                reader
            ),
            date = date ?: throw Util.missingProperty(
                "date",
                "date",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDay?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ad_id")
        longAdapter.toJson(writer, value.adId)
        writer.name("date")
        localDateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDay)".length.let {
        StringBuilder(/* capacity = */ it).apply {
            append("GeneratedJsonAdapter(")
            append("OrderDay")
            append(')')
        }
    }.toString()
}
