/*
 * Moshi factory that supplies PriceJsonAdapter only for annotated Price types whose annotations
 * include PriceCurrency, passing on its currency. For any other type, or when PriceCurrency is
 * absent, it returns null so Moshi moves on to other factories.
 */
package price.json

import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.moshi.PriceCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class PriceAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isEmpty() || type != Price::class.java) return null
        val annotation = annotations.firstOrNull { it is PriceCurrency } as? PriceCurrency
        val currency = annotation?.currency ?: return null
        return PriceJsonAdapter(moshi, currency)
    }

}
