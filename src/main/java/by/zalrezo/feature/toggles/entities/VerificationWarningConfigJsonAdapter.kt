/*
 * Reads and writes VerificationWarningConfig as a JSON object whose only recognised key is
 * "cities". The list itself is handed to a Moshi adapter for List<VerificationWarningCity>.
 * fromJson walks the object's keys and skips unknown ones, then builds the config only after
 * endObject. toJson writes that same single key back.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VerificationWarningConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerificationWarningConfig>() {
    /**
     * Index 0 from selectName means "cities"; -1 means the key matched no option.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cities")

    private val listOfVerificationWarningCityAdapter: JsonAdapter<List<VerificationWarningCity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                VerificationWarningCity::class.java,
            ),
            emptySet(),
            "cities",
        )

    override fun toString(): String = "GeneratedJsonAdapter(VerificationWarningConfig)"

    override fun fromJson(reader: JsonReader): VerificationWarningConfig {
        // Stays null until a "cities" key is read; if the key appears twice, the later value wins.
        var cities: List<VerificationWarningCity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for cities throws here rather than being stored,
                    // because the property is non-nullable.
                    cities =
                        listOfVerificationWarningCityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cities",
                                "cities",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "cities" key is reported only here, after the whole object has been consumed.
        return VerificationWarningConfig(
            cities = cities
                ?: throw Util.missingProperty(
                    "cities",
                    "cities",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerificationWarningConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("cities")
        listOfVerificationWarningCityAdapter.toJson(writer, value_.cities)
        writer.endObject()
    }
}
