/*
 * Reads and writes the Address entity as a flat JSON object of fifteen string fields, all
 * nullable. fromJson collects each known key into a local variable and then calls the Address
 * constructor, while toJson writes the same fifteen key names back in a fixed order. Both
 * directions share the options table and one String adapter built once in the constructor from the
 * supplied Moshi instance. Wrap the adapter with nullSafe() before using it where a whole Address
 * may be JSON null.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the branches of the when in fromJson. For example, "cityCode" is at position 9 and
     * lands in the branch that sets cityCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "streetName", "streetShortName", "streetCode", "streetTypeCode",
        "streetTypeShortName", "streetTypeName", "cityTypeShortName", "cityShortName",
        "cityName", "cityCode", "areaName", "areaCode", "regionName", "regionCode",
        "fullAddressString"
    )

    /**
     * A single nullable String adapter is shared by all fifteen fields; the field name passed here
     * is only context for that adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streetName")

    override fun fromJson(reader: JsonReader): Address? {
        reader.beginObject()
        var streetName: String? = null
        var streetShortName: String? = null
        var streetCode: String? = null
        var streetTypeCode: String? = null
        var streetTypeShortName: String? = null
        var streetTypeName: String? = null
        var cityTypeShortName: String? = null
        var cityShortName: String? = null
        var cityName: String? = null
        var cityCode: String? = null
        var areaName: String? = null
        var areaCode: String? = null
        var regionName: String? = null
        var regionCode: String? = null
        var fullAddressString: String? = null
        // A key that never appears leaves its variable null, so every Address field may come back
        // null. If a key appears twice, the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for any name outside the options table; both the name
                    // and its value, however deeply nested, must be consumed or the reader would
                    // be left mid-object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> streetName = nullableStringAdapter.fromJson(reader)
                1 -> streetShortName = nullableStringAdapter.fromJson(reader)
                2 -> streetCode = nullableStringAdapter.fromJson(reader)
                3 -> streetTypeCode = nullableStringAdapter.fromJson(reader)
                4 -> streetTypeShortName = nullableStringAdapter.fromJson(reader)
                5 -> streetTypeName = nullableStringAdapter.fromJson(reader)
                6 -> cityTypeShortName = nullableStringAdapter.fromJson(reader)
                7 -> cityShortName = nullableStringAdapter.fromJson(reader)
                8 -> cityName = nullableStringAdapter.fromJson(reader)
                9 -> cityCode = nullableStringAdapter.fromJson(reader)
                10 -> areaName = nullableStringAdapter.fromJson(reader)
                11 -> areaCode = nullableStringAdapter.fromJson(reader)
                12 -> regionName = nullableStringAdapter.fromJson(reader)
                13 -> regionCode = nullableStringAdapter.fromJson(reader)
                14 -> fullAddressString = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match the Address constructor's
        // parameter order exactly.
        return Address(
            streetName,
            streetShortName,
            streetCode,
            streetTypeCode,
            streetTypeShortName,
            streetTypeName,
            cityTypeShortName,
            cityShortName,
            cityName,
            cityCode,
            areaName,
            areaCode,
            regionName,
            regionCode,
            fullAddressString
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // A null Address is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written every time; whether a null field appears as JSON null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value.streetName)
        writer.name("streetShortName")
        nullableStringAdapter.toJson(writer, value.streetShortName)
        writer.name("streetCode")
        nullableStringAdapter.toJson(writer, value.streetCode)
        writer.name("streetTypeCode")
        nullableStringAdapter.toJson(writer, value.streetTypeCode)
        writer.name("streetTypeShortName")
        nullableStringAdapter.toJson(writer, value.streetTypeShortName)
        writer.name("streetTypeName")
        nullableStringAdapter.toJson(writer, value.streetTypeName)
        writer.name("cityTypeShortName")
        nullableStringAdapter.toJson(writer, value.cityTypeShortName)
        writer.name("cityShortName")
        nullableStringAdapter.toJson(writer, value.cityShortName)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("cityCode")
        // The "cityCode" key is filled from cityCodeInternal, while fromJson passes the parsed
        // cityCode to the constructor by position.
        nullableStringAdapter.toJson(writer, value.cityCodeInternal)
        writer.name("areaName")
        nullableStringAdapter.toJson(writer, value.areaName)
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.name("regionName")
        nullableStringAdapter.toJson(writer, value.regionName)
        writer.name("regionCode")
        nullableStringAdapter.toJson(writer, value.regionCode)
        writer.name("fullAddressString")
        nullableStringAdapter.toJson(writer, value.fullAddressString)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 7 for "Address" and 1 for ")".
        return StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("Address")
            .append(')')
            .toString()
    }
}
