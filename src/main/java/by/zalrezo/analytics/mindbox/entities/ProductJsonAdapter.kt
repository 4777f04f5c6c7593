/*
 * Reads and writes Product as a JSON object whose only recognised key is ids, handled by Moshi's
 * adapter for Ids. Parsing tracks whether ids is present in a bit mask and picks between the plain
 * constructor and a lazily looked-up constructor that applies defaults for absent properties.
 * Writing emits ids and throws on a null Product.
 */
package by.zalrezo.analytics.mindbox.entities

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    private val options = JsonReader.Options.of("ids")

    private val nullableIdsAdapter: JsonAdapter<Ids?> = moshi.adapter(Ids::class.java, emptySet(), "ids")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("Product")
            append(')')
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var ids: Ids? = null
        // Starts at -1, and bit 0 is cleared when ids is read. A repeated ids key just overwrites
        // the earlier value.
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
        if (mask0 == -2) {
            return Product(
                ids = ids,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Product> = this.constructorRef ?:
                Product::class.java.getDeclaredConstructor(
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

    /**
     * Looked up on the first parse without ids and reused afterwards. Volatile makes the stored
     * reference visible to other threads, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Whether a null ids is written as JSON null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("ids")
        nullableIdsAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
