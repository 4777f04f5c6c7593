/*
 * Groups PriceRange lists by guest category, plus one common list.
 */
package booking.cache

class GuestPriceGroups(
	val children: List<PriceRange>,
	val pets: List<PriceRange>,
	val infants: List<PriceRange>,
	val adults: List<PriceRange>,
	val common: List<PriceRange>,
	val teenagers: List<PriceRange>
)
