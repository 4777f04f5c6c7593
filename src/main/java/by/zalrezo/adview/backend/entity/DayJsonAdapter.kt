/*
 * Converts Day to and from JSON by streaming one object. fromJson collects six fields into locals
 * and uses a bit mask to record which defaulted properties appeared. It rejects a null or missing
 * prices value and a null min_days_for_rent. It then builds Day directly or through the Kotlin
 * defaults constructor, caching that reflective lookup. toJson passes every property to its
 * adapter in a fixed key order.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class DayJsonAdapter(moshi: Moshi) : JsonAdapter<Day>() {
    /**
     * Synthetic defaults constructor of `Day`, looked up lazily on first use.
     */
    @Volatile
    private var constructorRef: Constructor<Day>? = null

    /**
     * Order must match the when branches: index 3 is prices and index 4 is min_days_for_rent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "date", "prices",
            "min_days_for_rent", "availability_settings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
            emptySet(), "date")

    private val pricesAdapter: JsonAdapter<Prices> = moshi.adapter(Prices::class.java, emptySet(),
            "prices")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "minDaysForRent")

    private val nullableAvailabilitySettingsAdapter: JsonAdapter<AvailabilitySettings?> =
            moshi.adapter(AvailabilitySettings::class.java, emptySet(), "availabilitySettings")

    override fun fromJson(reader: JsonReader): Day {
        var id: String? = null
        var status: String? = null
        var date: LocalDate? = null
        var prices: Prices? = null
        // Placeholder only: if the key never appears, bit 4 stays set and the constructor
        // substitutes the default 1 instead of this 0.
        var minDaysForRent: Int = 0
        var availabilitySettings: AvailabilitySettings? = null
        reader.beginObject()

        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null leaves date null rather than falling back to LocalDate.now().
                    date = nullableLocalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // prices clears no mask bit because it has no default; a JSON null is rejected
                    // here, while an absent key is caught when the object is built.
                    prices = pricesAdapter.fromJson(reader)
                    if (prices == null) {
                        throw Util.unexpectedNull("prices", "prices", reader)
                    }
                }
                4 -> {
                    // A null result is reported as an unexpected null under the JSON name, because
                    // minDaysForRent is a non-null Int.
                    minDaysForRent = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("minDaysForRent", "min_days_for_rent", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    availabilitySettings = nullableAvailabilitySettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc8 means bits 0, 1, 2, 4 and 5 were cleared; bit 3 belongs to prices and is
        // never cleared. Example: a payload with only prices and date gives 0xfffffffb, so id,
        // status, minDaysForRent (1) and availabilitySettings (null) take their defaults.
        if (mask0 == 0xffffffc8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Day(
                id,
                status,
                date,
                prices ?: throw Util.missingProperty("prices", "prices", reader),
                minDaysForRent,
                availabilitySettings
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Day> = this.constructorRef ?:
                Day::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        LocalDate::class.java,
                        Prices::class.java,
                        Int::class.javaPrimitiveType,
                        AvailabilitySettings::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caches the lookup, so reflection runs only until the first call stores it.
                    this.constructorRef = it
                }
            // The same missing-prices check runs here; the mask, with bit 3 still set, and a null
            // marker fill the two trailing slots.
            return localConstructor.newInstance(
                id,
                status,
                date,
                prices ?: throw Util.missingProperty("prices", "prices", reader),
                minDaysForRent,
                availabilitySettings,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Day?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("date")
        nullableLocalDateAdapter.toJson(writer, value_.date)

        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)

        writer.name("min_days_for_rent")
        intAdapter.toJson(writer, value_.minDaysForRent)

        writer.name("availability_settings")
        nullableAvailabilitySettingsAdapter.toJson(writer, value_.availabilitySettings)

        writer.endObject()
    }

    /**
     * Capacity 25 matches the built text's length.
     */
    override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(").append("Day").append(')') }
}
