/*
 * Pairs an integer price with integer min and max bounds.
 */
package booking.cache

class PriceRange(
	val min: Int,
	val max: Int,
	val price: Int
)
