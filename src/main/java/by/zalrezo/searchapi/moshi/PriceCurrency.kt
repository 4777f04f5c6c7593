/*
 * Moshi qualifier, kept at runtime, tagging a value as a price in a given currency, BYN unless
 * stated.
 */
package by.zalrezo.searchapi.moshi

import by.zalrezo.searchapi.backend.entity.Price
import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class PriceCurrency(val currency: Price.Currency = Price.Currency.BYN)
