/*
 * Supplies a PriceAdapter only for Price fields annotated with PriceCurrency, passing on that
 * annotation's currency. For any other type, or for a Price without that annotation, it returns
 * null, so Moshi tries its other adapters.
 */
package by.zalrezo.search.moshi.adapters

import by.zalrezo.search.backend.entity.Price
import by.zalrezo.search.moshi.annotations.PriceCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class PriceAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isEmpty() || type != Price::class.java) {
            return null
        }
        return (annotations.firstOrNull { it is PriceCurrency } as PriceCurrency?)?.currency?.let {
            PriceAdapter(moshi, it)
        }
    }
}
