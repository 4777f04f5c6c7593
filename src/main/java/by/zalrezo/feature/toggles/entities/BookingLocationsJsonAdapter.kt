/*
 * Reads and writes BookingLocations as a JSON object with a single key, locations. The list is
 * decoded by a Moshi adapter for List of BookingTestLocation, built from a parameterized type so
 * that the element type is known at runtime.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookingLocationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingLocations>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * The parameterized type keeps the element type, so each entry is decoded as a
     * BookingTestLocation.
     */
    private val listOfBookingTestLocationAdapter: JsonAdapter<List<BookingTestLocation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookingTestLocation::class.java),
            emptySet(), "locations")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BookingLocations").append(')') }

    override fun fromJson(reader: JsonReader): BookingLocations {
        var locations: List<BookingTestLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for locations throws here. An empty array is accepted and gives
                // an empty list.
                0 -> locations = listOfBookingTestLocationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing locations key throws missingProperty, because the field has no default.
        return BookingLocations(
                locations = locations ?: throw Util.missingProperty("locations", "locations",
                reader)
        )
    }

    /**
     * Null values are rejected. Otherwise one object with the list is written.
     */
    override fun toJson(writer: JsonWriter, value: BookingLocations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfBookingTestLocationAdapter.toJson(writer, value.locations)
        writer.endObject()
    }
}
