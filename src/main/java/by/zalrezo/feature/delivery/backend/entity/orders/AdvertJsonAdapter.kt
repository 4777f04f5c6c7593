/*
 * Reads and writes Advert as a JSON object with eight keys, mapping image_id onto imageId and
 * passing the nested price object to the AdPrice adapter obtained from Moshi. fromJson stores each
 * field in a nullable local as its key appears, in any order, and builds the Advert only after the
 * object closes. The keys id, image_id and price must be present and non-null, while the five
 * string fields may be absent or null. toJson writes all eight keys in a fixed order. The four
 * delegate adapters are resolved once in the constructor and reused on every call.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertJsonAdapter(
    moshi: Moshi,
    ) : JsonAdapter<Advert>() {
    /**
     * The order of these names sets the indexes that selectName returns, and the when branches in
     * fromJson match on those indexes. Inserting a name shifts every later branch.
     */
    private val option: JsonReader.Options = JsonReader.Options.of(
        "id",
        "category",
        "subject",
        "body",
        "image_id",
        "price",
        "region",
        "area",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
        )

    /**
     * This one adapter serves all five optional string fields: category, subject, body, region and
     * area.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "category",
        )

    /**
     * This is also a String adapter, but fromJson rejects its null result, so image_id cannot be
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageId",
        )

    private val priceAdapter: JsonAdapter<AdPrice> = moshi.adapter(
        AdPrice::class.java,
        emptySet(),
        "price",
        )

    override fun fromJson(reader: JsonReader): Advert {
        var id: Long? = null
        var category: String? = null
        var subject: String? = null
        var body: String? = null
        var imageId: String? = null
        var price: AdPrice? = null
        var region: String? = null
        var area: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(option)) {
                // A JSON null for id fails at once with unexpectedNull, which names both the
                // Kotlin property and the JSON key, rather than waiting until the object ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                    )

                1 -> category = nullableStringAdapter.fromJson(reader)

                2 -> subject = nullableStringAdapter.fromJson(reader)

                3 -> body = nullableStringAdapter.fromJson(reader)

                4 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageId",
                    "image_id",
                    reader,
                    )

                5 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "price",
                    reader,
                    )

                6 -> region = nullableStringAdapter.fromJson(reader)

                7 -> area = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are reported here with missingProperty, only after the whole object
        // has been read. For example, {"id":1,"price":{}} fails on image_id, while the absent
        // optional strings simply stay null.
        return Advert(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
                ),
            category = category,
            subject = subject,
            body = body,
            imageId = imageId ?: throw Util.missingProperty(
                "imageId",
                "image_id",
                reader,
                ),
            price = price ?: throw Util.missingProperty(
                "price",
                "price",
                reader,
                ),
            region = region,
            area = area,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Advert?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        }

        // Null optional strings are passed through as null. Whether a null key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(
            writer,
            value.id
            )

        writer.name("category")
        nullableStringAdapter.toJson(
            writer,
            value.category
            )

        writer.name("subject")
        nullableStringAdapter.toJson(
            writer,
            value.subject
            )

        writer.name("body")
        nullableStringAdapter.toJson(
            writer,
            value.body
            )

        writer.name("image_id")
        stringAdapter.toJson(
            writer,
            value.imageId
            )

        writer.name("price")
        priceAdapter.toJson(
            writer,
            value.price
            )

        writer.name("region")
        nullableStringAdapter.toJson(
            writer,
            value.region
            )

        writer.name("area")
        nullableStringAdapter.toJson(
            writer,
            value.area
            )
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact final length: a 21-character prefix, the 6-character class
     * name and the closing parenthesis.
     */
    override fun toString() = StringBuilder(28).run {
        append("GeneratedJsonAdapter(")
        append("Advert")
        append(')')
        toString()
    }
}
