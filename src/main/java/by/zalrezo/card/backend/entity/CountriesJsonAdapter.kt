/*
 * Converts the Countries wrapper to and from a JSON object with a single required "countries"
 * array, element by element through the Country adapter that Moshi resolves. fromJson skips
 * unknown keys. It throws when the array is absent or is an explicit null. toJson refuses a null
 * wrapper.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {

    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    /**
     * A runtime List<Country> type lets Moshi supply a list adapter that delegates each element to
     * the Country adapter.
     */
    private val listOfCountryAdapter: JsonAdapter<List<Country>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Country::class.java), emptySet(), "countries")

    override fun fromJson(reader: JsonReader): Countries? {
        reader.beginObject()
        var countries: List<Country>? = null
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    continue
                }
                // Only index 0 reaches here; an explicit "countries": null fails at once instead
                // of falling through to missingProperty.
                countries = listOfCountryAdapter.fromJson(reader)
                if (countries == null) {
                    throw Util.unexpectedNull("countries", "countries", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // An empty array is valid and yields an empty list.
        if (countries != null) {
            return Countries(countries)
        }
        throw Util.missingProperty("countries", "countries", reader)
    }

    override fun toJson(writer: JsonWriter, value: Countries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        listOfCountryAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 is 21 characters for "GeneratedJsonAdapter(", 9 for "Countries" and 1
        // for ")".
        return StringBuilder(31)
            .append("GeneratedJsonAdapter(")
            .append("Countries")
            .append(')')
            .toString()
    }
}
