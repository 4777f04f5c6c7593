/*
 * Moshi qualifier carrying a price currency, which is BYN when none is given.
 */
package by.zalrezo.search.moshi.annotations

import by.zalrezo.search.backend.entity.Price
import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PriceCurrency(
    val currency: Price.Currency = Price.Currency.BYN,
)
