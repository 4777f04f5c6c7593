/*
 * Price summary where only cachePrice is required; the other fields default to null.
 */
package app.booking3

import androidx.compose.runtime.Immutable

@Immutable
data class PriceInfo(
    val nightCount: Int? = null,
    val price: String? = null,
    val tempPrice: Long? = null,
    val cachePrice: String
)
