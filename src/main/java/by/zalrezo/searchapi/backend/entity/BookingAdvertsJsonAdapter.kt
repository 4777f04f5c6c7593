/*
 * Converts BookingAdverts to and from a JSON object with the keys rental_objects and paginator.
 * Each value is handed to a child adapter that is taken from Moshi when this adapter is built.
 * fromJson collects the fields in any key order into locals and builds the object once the closing
 * brace is read. toJson always writes both keys in a fixed order.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingAdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingAdverts>() {

    /**
     * The order of the keys here sets the indexes that selectName returns: 0 for rental_objects
     * and 1 for paginator.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rental_objects", "paginator")

    private val nullableListOfBookingAdvertAdapter: JsonAdapter<List<BookingAdvert>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            BookingAdvert::class.java
        ), emptySet(), "adverts"
    )

    private val numberPaginationAdapter: JsonAdapter<NumberPagination> = moshi.adapter(NumberPagination::class.java, emptySet(), "paginator")

    /**
     * The capacity 36 is the exact length of GeneratedJsonAdapter(BookingAdverts), which is 21 +
     * 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookingAdverts").append(")")
    }

    override fun fromJson(reader: JsonReader): BookingAdverts {
        var adverts: List<BookingAdvert>? = null
        var paginator: NumberPagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> adverts = nullableListOfBookingAdvertAdapter.fromJson(reader)
                // If a key repeats, the later value overwrites the earlier one. An explicit JSON
                // null paginator is rejected here, while a missing paginator is caught after the
                // loop.
                1 -> paginator = numberPaginationAdapter.fromJson(reader)?:throw Util.unexpectedNull("paginator", "paginator", reader)
            }
        }
        reader.endObject()
        return BookingAdverts(
            adverts,
            paginator ?: throw Util.missingProperty("paginator", "paginator", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingAdverts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rental_objects")
        nullableListOfBookingAdvertAdapter.toJson(writer, value_.adverts)
        writer.name("paginator")
        numberPaginationAdapter.toJson(writer, value_.paginator)
        writer.endObject()
    }
}
