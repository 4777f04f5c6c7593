/*
 * Reads and writes GeoObject JSON by hand with Moshi's streaming reader and writer. Delegate
 * adapters for each field type are looked up once from the Moshi instance at construction and
 * reused on every call. fromJson matches each key against a precomputed names table and dispatches
 * on its index, while toJson writes all nine keys in a fixed order.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoObject>() {
    /**
     * The position of each name is the index that fromJson's when branches on, with "address" at 0
     * and "components" at 8, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "kind", "region", "area", "tags", "search_tag", "coordinates",
            "apartment_complex", "components")

    /**
     * This single adapter also serves kind and search_tag, even though its label names only
     * address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can come back as null for region
     * and area.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "region")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val nullableCoordinatesAdapter: JsonAdapter<GeoObject.Coordinates?> =
            moshi.adapter(GeoObject.Coordinates::class.java, emptySet(), "coordinates")

    private val nullableApartmentComplexAdapter: JsonAdapter<GeoObject.ApartmentComplex?> =
            moshi.adapter(GeoObject.ApartmentComplex::class.java, emptySet(),
            "apartmentComplex")

    /**
     * Kotlin's Map and MutableMap both stand for java.util.Map at runtime, so this type matches
     * the declared components field.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Types.newParameterizedType(MutableList::class.java,
            String::class.java)), emptySet(), "components")

    /**
     * Each field starts as null and stays null if its key never appears; if a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GeoObject {
        var address: String? = null
        var kind: String? = null
        var region: Int? = null
        var area: Int? = null
        var tags: List<String>? = null
        var searchTag: String? = null
        var coordinates: GeoObject.Coordinates? = null
        var apartmentComplex: GeoObject.ApartmentComplex? = null
        var components: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 when the key is
            // not listed there.
            when (reader.selectName(options)) {
                0 -> address = nullableStringAdapter.fromJson(reader)
                1 -> kind = nullableStringAdapter.fromJson(reader)
                2 -> region = nullableIntAdapter.fromJson(reader)
                3 -> area = nullableIntAdapter.fromJson(reader)
                4 -> tags = nullableListOfStringAdapter.fromJson(reader)
                5 -> searchTag = nullableStringAdapter.fromJson(reader)
                6 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)
                7 -> apartmentComplex = nullableApartmentComplexAdapter.fromJson(reader)
                8 -> components = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so extra keys
                    // from the server do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoObject(
                address = address,
                kind = kind,
                region = region,
                area = area,
                tags = tags,
                searchTag = searchTag,
                coordinates = coordinates,
                apartmentComplex = apartmentComplex,
                components = components
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options and under their JSON spellings, such as
        // search_tag and apartment_complex, not the Kotlin property names.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("region")
        nullableIntAdapter.toJson(writer, value_.region)
        writer.name("area")
        nullableIntAdapter.toJson(writer, value_.area)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("search_tag")
        nullableStringAdapter.toJson(writer, value_.searchTag)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("apartment_complex")
        nullableApartmentComplexAdapter.toJson(writer, value_.apartmentComplex)
        writer.name("components")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.components)
        writer.endObject()
    }

    /**
     * The capacity 31 is exactly the length of "GeneratedJsonAdapter(GeoObject)": 21 characters
     * for the prefix and bracket, 9 for the type name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GeoObject").append(')')
    }
}
