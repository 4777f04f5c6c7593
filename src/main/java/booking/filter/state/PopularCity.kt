/*
 * A suggested city with its gtsu value and an optional image or icon.
 */
package booking.filter.state

import icon.BrandIcon

data class PopularCity(
    val id: Int,
    val name: String,
    val gtsu: String,
    val fullName: String,
    val image: String? = null,
    val brandIcon: BrandIcon? = null,
)
