/*
 * Converts ProductCategory to and from a JSON object with one ids field, delegating that value to
 * the Ids adapter obtained from Moshi. fromJson records in a bit mask whether ids appeared, then
 * builds the instance either directly or through a cached reflective constructor that fills in
 * defaults. toJson writes ids back and rejects a null instance.
 */
package by.zalrezo.analytics.mindbox.entities

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {
    /**
     * selectName returns 0 for ids and -1 for any other name, whose value is then skipped.
     */
    private val options = JsonReader.Options.of("ids")

    private val nullableIdsAdapter: JsonAdapter<Ids?> = moshi.adapter(Ids::class.java, emptySet(), "ids")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("ProductCategory")
            append(')')
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductCategory {
        reader.beginObject()
        var ids: Ids? = null
        // All bits set means no property has been seen. Reading ids clears bit 0, so -2 means ids
        // was present, even if its JSON value was null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ids =
                        nullableIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Only a present ids uses the direct call. If the key is absent, the mask stays -1, which
        // tells the mask-taking constructor to use the default for ids instead of null.
        if (mask0 == -2) {
            return ProductCategory(
                ids = ids,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductCategory> = this.constructorRef ?:
                ProductCategory::class.java.getDeclaredConstructor(
                    Ids::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Absent properties: the synthetic constructor fills in defaults according to the mask.
            return localConstructor.newInstance(
                ids,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ProductCategory>? = null

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProductCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ids")
        nullableIdsAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
