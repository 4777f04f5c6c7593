/*
 * Builds a PriceAdapter for Price fields that carry a PriceCurrency annotation and passes it that
 * annotation's currency.
 */
package by.zalrezo.re.core.moshi.adapters

import by.zalrezo.re.core.backend.entity.Price
import by.zalrezo.re.core.moshi.annotations.PriceCurrency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class PriceAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Unannotated Price, Price without PriceCurrency, and every other type get null, so Moshi
        // moves on to other factories.
        if (annotations.isNotEmpty() && type == Price::class.java) {
            val currencyAnnotation = annotations.find { it is PriceCurrency } as PriceCurrency?
            return currencyAnnotation?.currency?.let { currency ->
                PriceAdapter(moshi, currency)
            }
        }
        return null
    }
}
