/*
 * Marks a Moshi-qualified price value with its currency, which defaults to BYN when none is given.
 */
package by.zalrezo.re.core.moshi.annotations

import by.zalrezo.re.core.backend.entity.Price
import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PriceCurrency(val currency: Price.Currency = Price.Currency.BYN)
