/*
 * Converts TravelingActionResponse to and from JSON with Moshi. fromJson matches each key against
 * a fixed options table and reads its value through a shared per-type adapter. It records in a
 * bitmask which of the ten properties appeared, and skips unknown keys. When every key was seen it
 * calls the primary constructor; otherwise it finds the Kotlin default-arguments constructor by
 * reflection, caches it, and passes the mask so missing properties take their defaults. toJson
 * writes all ten keys in a fixed order.
 */
package by.zalrezo.booking.datasource.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelingActionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelingActionResponse>() {
    /**
     * Lazily cached default-arguments constructor, looked up on the first partial object; it is
     * volatile so other threads see the cached value, and concurrent first calls at worst repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TravelingActionResponse>? = null

    /**
     * The position in this list is the index selectName returns, so the when branches in fromJson
     * and the mask bits must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "title",
        "address",
        "address_tag",
        "image_url",
        "from_date",
        "to_date",
        "region",
        "area",
    )

    /**
     * One adapter serves all seven String properties, though it is requested under the name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(
        LocalizedValue::class.java,
        emptySet(),
        "title",
    )

    /**
     * The boxed Long type lets a JSON null be read as null; this adapter serves both from_date and
     * to_date.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "fromDate",
    )

    override fun fromJson(reader: JsonReader): TravelingActionResponse {
        var id: String? = null
        var type: String? = null
        var title: LocalizedValue? = null
        var address: String? = null
        var addressTag: String? = null
        var imageUrl: String? = null
        var fromDate: Long? = null
        var toDate: Long? = null
        var region: String? = null
        var area: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. A key present with JSON null
            // still clears its bit, which gives the same result here because every default is
            // null.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    addressTag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fromDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    toDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    area = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so both the name and the
                    // value are consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the ten low bits turns -1 into -1024, so this holds only when every key was
        // present. For example, with only id and area present the mask is -1 - 1 - 512 = -514, and
        // the reflective path below runs.
        if (mask0 == -1024) {
            return TravelingActionResponse(
                id = id,
                type = type,
                title = title,
                address = address,
                addressTag = addressTag,
                imageUrl = imageUrl,
                fromDate = fromDate,
                toDate = toDate,
                region = region,
                area = area
            )
        }

        // Some properties are missing: use the synthetic constructor that applies defaults
        val localConstructor: Constructor<TravelingActionResponse> = this.constructorRef
            ?: TravelingActionResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LocalizedValue::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Each bit still set in mask0 makes the
        // constructor use that parameter's default, so -514 keeps the defaults for bits 1 through
        // 8.
        return localConstructor.newInstance(
            id,
            type,
            title,
            address,
            addressTag,
            imageUrl,
            fromDate,
            toDate,
            region,
            area,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TravelingActionResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Null properties are still passed to their adapters; with Moshi's default writer
        // settings, a null value drops its name from the output.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_.title)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("address_tag")
        nullableStringAdapter.toJson(writer, value_.addressTag)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("from_date")
        nullableLongAdapter.toJson(writer, value_.fromDate)

        writer.name("to_date")
        nullableLongAdapter.toJson(writer, value_.toDate)

        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)

        writer.name("area")
        nullableStringAdapter.toJson(writer, value_.area)

        writer.endObject()
    }

    /**
     * Capacity 45 is exactly the 21 characters of GeneratedJsonAdapter(, the 23 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("TravelingActionResponse")
        append(')')
    }
}
