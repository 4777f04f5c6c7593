/*
 * Moshi adapter for VasRecommendationResponse that reads a long category and a list of Product,
 * and rejects JSON null for either one. A two-bit mask records which keys appeared. When both did,
 * the constructor is called directly; otherwise a cached reflective default-argument constructor
 * fills the missing ones from the class defaults of 0 and an empty list. Writing always emits both
 * keys.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VasRecommendationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VasRecommendationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "products",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "category",
        )

    /**
     * The list adapter is built from a parameterized List<Product> type, so each element is
     * converted by Moshi's Product adapter.
     */
    private val listOfProductAdapter: JsonAdapter<List<Product>> =
        moshi.adapter<List<Product>>(
            Types.newParameterizedType(
                List::class.java,
                Product::class.java,
            ),
            emptySet(),
            "products",
        )

    @Volatile
    private var constructorRef: Constructor<VasRecommendationResponse>? = null

    override fun fromJson(reader: JsonReader): VasRecommendationResponse {
        // Starts at 0L rather than null because the reflective path passes it into a primitive
        // long slot even when the key is absent; in that case the value is ignored in favour of
        // the default.
        var category: Long? = 0L
        var products: List<Product>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through Util.unexpectedNull instead of falling back to
                    // the default.
                    category = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category",
                        "category",
                        reader,
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products",
                        "products",
                        reader,
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 both cleared. With only category present, the mask is
        // 0xfffffffe and bit 1 is still set, so the reflective constructor gives products its
        // emptyList default.
        return if (mask == 0xfffffffc.toInt()) {
            VasRecommendationResponse(
                category = category as Long,
                products = products as List<Product>,
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructor = constructorRef ?: VasRecommendationResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                category,
                products,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VasRecommendationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        longAdapter.toJson(writer, value.category)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * Capacity 47 matches the length of GeneratedJsonAdapter(VasRecommendationResponse).
     */
    override fun toString(): String =
        buildString(capacity = 47) {
            append("GeneratedJsonAdapter(").append("VasRecommendationResponse").append(')')
        }
}
