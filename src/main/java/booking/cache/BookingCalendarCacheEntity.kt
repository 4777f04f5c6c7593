/*
 * Holds one ad's cached state for the date-selection step: guest groups, calendar days, limits, an
 * optional Long pair, guest counts and price fields. Defaults let callers build it from just the
 * id, groups, days, pet flag and person cap. Equality, hashing and text form are written out by
 * hand over all twelve properties and replace the ones the data class would generate, so a new
 * property must be added to all three.
 */
package booking.cache

/**
 * Модель, описывающая кеш используемый на этапе выбора дат и брониснования.
 * @param adViewID идентификатор объявления
 * @param guestGroups набор групп гостей
 * @param days дни календаря
 * @param personsMax макс кол-во персон в одной брони
 * @param minDaysForRent минимальное кол-во дней, на которое возможна бронь данного объявления
 * */
data class BookingCalendarCacheEntity(
	val adViewID: Long,
	val guestGroups: List<String>,
	val days: List<CalendarDay>,
	val allowPets: Boolean,
	val personsMax: Int,
	val minDaysForRent: Int = 0,
	val filterDateSelect: Pair<Long, Long>? = null,
	val guestsData: Map<String, Int> = mapOf(),
	val price: Long? = null,
	val priceFormat: String? = null,
	val adPrice: String? = null,
	val countNight: Int = 1,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BookingCalendarCacheEntity) return false

		if (adViewID != other.adViewID) return false
		if (guestGroups != other.guestGroups) return false
		// List equality calls CalendarDay.equals, which CalendarDay does not override, so two
		// entities whose days lists hold separate CalendarDay objects with identical fields
		// compare unequal; hashCode below behaves the same way.
		if (days != other.days) return false
		if (allowPets != other.allowPets) return false
		if (personsMax != other.personsMax) return false
		if (minDaysForRent != other.minDaysForRent) return false
		if (filterDateSelect != other.filterDateSelect) return false
		if (guestsData != other.guestsData) return false
		if (price != other.price) return false
		if (priceFormat != other.priceFormat) return false
		if (adPrice != other.adPrice) return false
		if (countNight != other.countNight) return false

		return true
	}

	/**
	 * Folds the fields with multiplier 31 in the same order as equals; a null filterDateSelect,
	 * price, priceFormat or adPrice adds 0, so equal entities always hash alike.
	 */
	override fun hashCode(): Int {
		var result = adViewID.hashCode()
		result = 31 * result + guestGroups.hashCode()
		result = 31 * result + days.hashCode()
		result = 31 * result + allowPets.hashCode()
		result = 31 * result + personsMax.hashCode()
		result = 31 * result + minDaysForRent.hashCode()
		result = 31 * result + (filterDateSelect?.hashCode() ?: 0)
		result = 31 * result + guestsData.hashCode()
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (priceFormat?.hashCode() ?: 0)
		result = 31 * result + (adPrice?.hashCode() ?: 0)
		result = 31 * result + countNight.hashCode()
		return result
	}

	/**
	 * The days list prints each CalendarDay in the default class-name form, since CalendarDay has
	 * no toString of its own.
	 */
	override fun toString(): String {
		return "BookingCalendarCacheEntity(adViewID=$adViewID, guestGroups=$guestGroups, days=$days, allowPets=$allowPets, personsMax=$personsMax, minDaysForRent=$minDaysForRent, filterDateSelect=$filterDateSelect, guestsData=$guestsData, price=$price, priceFormat=$priceFormat, adPrice=$adPrice, countNight=$countNight)"
	}
}
