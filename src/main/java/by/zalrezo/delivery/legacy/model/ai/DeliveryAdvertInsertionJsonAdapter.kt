/*
 * Converts DeliveryAdvertInsertion to and from a JSON object with Moshi. fromJson walks the
 * object's names once, matches each against the options table by index and collects values into
 * locals. It builds the instance only after endObject, which is where a missing "ad" map is
 * reported. toJson writes the six keys in a fixed order, delegating the map and the five strings
 * to adapters fetched from the Moshi instance at construction.
 */
package by.zalrezo.delivery.legacy.model.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeliveryAdvertInsertionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryAdvertInsertion>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches 0 to 5 rely
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad", "delivery_city",
            "delivery_office_id", "email", "full_name", "phone")

    /**
     * Values inside the map are read by Moshi's object adapter, so JSON numbers arrive as Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "adParams")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deliveryCity")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeliveryAdvertInsertion").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryAdvertInsertion {
        var adParams: Map<String, Any>? = null
        var deliveryCity: String? = null
        var deliveryOfficeId: String? = null
        var email: String? = null
        var fullName: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their whole value, nested objects
            // included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for "ad" fails here; a repeated key simply overwrites the
                    // earlier value.
                    adParams = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adParams", "ad", reader)
                }
                1 -> deliveryCity = nullableStringAdapter.fromJson(reader)
                2 -> deliveryOfficeId = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> fullName = nullableStringAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence of "ad" is reported only now, after the whole object has been consumed.
        return DeliveryAdvertInsertion(
            adParams = adParams ?: throw Util.missingProperty("adParams", "ad", reader),
            deliveryCity = deliveryCity,
            deliveryOfficeId = deliveryOfficeId,
            email = email,
            fullName = fullName,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryAdvertInsertion?) {
        if (value_ == null) {
            // Null input is refused; wrapping with nullSafe() lets a null be written as JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad")
        mapOfStringAnyAdapter.toJson(writer, value_.adParams)
        writer.name("delivery_city")
        // With serializeNulls off, a null string drops its key entirely rather than writing null.
        nullableStringAdapter.toJson(writer, value_.deliveryCity)
        writer.name("delivery_office_id")
        nullableStringAdapter.toJson(writer, value_.deliveryOfficeId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
