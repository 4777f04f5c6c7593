package by.zalrezo.analytics.mindbox.entities

import bf0.l0_2
import java.io.IOException
import java.lang.reflect.Constructor
import kc0.h_2 as JsonAdapter
import kc0.m_2
import kc0.s_2
import kc0.v_2 as Moshi
import lc0.c_2

/**
 * Moshi adapter for Product; it follows the same rules as the ProductCategory adapter, since both
 * share the single nullable "ids" property.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    private val options = m_2.a_2.a("ids")

    private val nullableIdsAdapter: JsonAdapter<Ids?> = moshi.f(Ids::class.java, l0_2.b(), "ids")

    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply {
            append("Product")
            append(')')
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: m_2): Product {
        reader.d()
        var ids: Ids? = null
        // The mask starts as all ones; reading "ids" clears bit 0, leaving -2, while -1 tells the
        // synthetic constructor to use the default.
        var mask0 = -1
        while (reader.h()) {
            when (reader.M(options)) {
                -1 -> {
                    // Skips both the unknown name and its value so the reader stays positioned on
                    // the next property.
                    reader.W()
                    reader.X()
                }
                0 -> {
                    ids =
                        nullableIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.f()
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
                    c_2.c,
                ).also {
                    // Cached once per adapter instance; concurrent first calls may each look it
                    // up, but they resolve the same constructor.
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
    private var constructorRef: Constructor<Product>? = null

    @Throws(IOException::class)
    override fun toJson(writer: s_2, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.n("ids")
        nullableIdsAdapter.toJson(writer, value.ids)
        writer.g()
    }
}
