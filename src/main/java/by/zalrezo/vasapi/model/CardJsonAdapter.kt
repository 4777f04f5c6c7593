package by.zalrezo.vasapi.model

import by.zalrezo.vasapi.adapter.StringCardBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "expiration", "id", "number", "type", "balance", "loyalty_balance")

    private val nullableCardBrandAtStringCardBrandAdapter: JsonAdapter<CardBrand?> = moshi.adapter(CardBrand::class.java, setOf(StringCardBrand()), "brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expiration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "balance")

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    override fun fromJson(reader: JsonReader): Card {
        var brand: CardBrand? = null
        var expiration: String? = null
        var id: String? = null
        var number: String? = null
        var type: String? = null
        var balance: String? = null
        var points: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brand = nullableCardBrandAtStringCardBrandAdapter.fromJson(reader)
                    // Clears bit 0: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                    // Clears bit 1: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 2: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                    // Clears bit 3: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clears bit 4: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    points = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xffffff80.toInt()) {
            // Every property with a default was present: call the primary constructor.
            return Card(
                brand = brand,
                expiration = expiration as String,
                id = id as String,
                number = number as String,
                type = type as String,
                balance = balance,
                points = points,
            )
        }
        // Some keys were absent: the synthetic constructor fills the properties whose mask bit is
        // still set with their declared defaults.
        val localConstructor: Constructor<Card> = this.constructorRef ?: Card::class.java.getDeclaredConstructor(
            CardBrand::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            brand,
            expiration,
            id,
            number,
            type,
            balance,
            points,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableCardBrandAtStringCardBrandAdapter.toJson(writer, value_.brand)
        writer.name("expiration")
        stringAdapter.toJson(writer, value_.expiration)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("loyalty_balance")
        nullableStringAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
