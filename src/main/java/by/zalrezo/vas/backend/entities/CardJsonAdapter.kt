/*
 * Converts between JSON objects and Card values through Moshi, mapping the keys brand, expiration,
 * id, number and is_installment onto Card's properties. fromJson keeps each value in a local and
 * clears one mask bit per key it finds. If all five keys were present it calls Card's constructor
 * directly. Otherwise it calls Kotlin's defaults constructor by reflection, caches it in
 * constructorRef, and passes the mask so that missing keys take Card's declared defaults.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.vas.backend.StringCardBrand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import by.zalrezo.vasapi.model.CardBrand

import java.lang.reflect.Constructor

public class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the numbers matched in
     * fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "expiration", "id",
            "number", "is_installment")

    /**
     * The StringCardBrand qualifier makes Moshi resolve the adapter registered for CardBrand with
     * that annotation, so brand goes through it both when reading and when writing.
     */
    private val nullableCardBrandAtStringCardBrandAdapter: JsonAdapter<CardBrand?> =
            moshi.adapter(CardBrand::class.java,
            setOf(StringCardBrand()), "brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "expiration")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isInstallment")

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun fromJson(reader: JsonReader): Card {
        var brand: CardBrand? = null
        var expiration: String? = null
        var id: String? = null
        var number: String? = null
        var isInstallment: Boolean? = false
        // Every bit starts set, and brand clears bit 0 up to is_installment bit 4; a bit still set
        // later tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brand = nullableCardBrandAtStringCardBrandAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for expiration, id, number or is_installment fails with Moshi's
                    // unexpected-null error naming the property and the key; only brand accepts
                    // null.
                    expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isInstallment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInstallment",
                            "is_installment", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0–4 cleared, which happens only when all five keys appeared;
        // a repeated key clears the same bit again and its last value wins.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Card(
                    brand = brand,
                    expiration = expiration ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    id = id ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    number = number ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    isInstallment = isInstallment as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Card> = this.constructorRef ?:
                    Card::class.java.getDeclaredConstructor(CardBrand::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"id":"a","brand":null} leaves mask 0xfffffffa, so bits 1, 3 and 4 stay set
            // and expiration, number and isInstallment come from Card's defaults; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    brand,
                    expiration,
                    id,
                    number,
                    isInstallment,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null.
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
        writer.name("is_installment")
        booleanAdapter.toJson(writer, value_.isInstallment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Card)"
    }
}
