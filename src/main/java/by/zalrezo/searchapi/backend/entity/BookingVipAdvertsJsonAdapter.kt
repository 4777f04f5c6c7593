/*
 * Reads and writes BookingVipAdverts as a JSON object with the keys pole_position and paginator.
 * The list adapter and the NumberPagination adapter are fetched from Moshi once, when this adapter
 * is built. Parsing accepts the keys in any order and constructs the object only after the JSON
 * object ends. Writing always emits pole_position first.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingVipAdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingVipAdverts>() {

    /**
     * By this order, selectName maps pole_position to 0 and paginator to 1, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pole_position", "paginator")

    private val nullableListOfBookingAdvertAdapter: JsonAdapter<List<BookingAdvert>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, BookingAdvert::class.java
        ), emptySet(), "adverts"
    )

    private val numberPaginationAdapter: JsonAdapter<NumberPagination> = moshi.adapter(NumberPagination::class.java, emptySet(), "paginator")

    /**
     * 39 is the exact length of GeneratedJsonAdapter(BookingVipAdverts), which is 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookingVipAdverts").append(")")
    }

    override fun fromJson(reader: JsonReader): BookingVipAdverts {
        var adverts: List<BookingAdvert>? = null
        var paginator: NumberPagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are dropped together with their values, so fields beyond
                    // these two do not stop parsing.
                    reader.skipValue()
                }
                0 -> adverts = nullableListOfBookingAdvertAdapter.fromJson(reader)
                1 -> paginator = numberPaginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paginator", "paginator", reader)
            }
        }
        reader.endObject()
        // A missing paginator throws here, after the loop, because a present null was already
        // rejected inside it. A missing pole_position just leaves adverts null.
        return BookingVipAdverts(
            adverts,
            paginator ?: throw Util.missingProperty("paginator", "paginator", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingVipAdverts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pole_position")
        nullableListOfBookingAdvertAdapter.toJson(writer, value_.adverts)
        writer.name("paginator")
        numberPaginationAdapter.toJson(writer, value_.paginator)
        writer.endObject()
    }
}
