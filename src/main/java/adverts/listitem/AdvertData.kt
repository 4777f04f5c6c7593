/*
 * Carries an advert's id, optional list id, price text and booking flag as one value.
 */
package adverts.listitem

data class AdvertData(
    val advertId: Long,
    val listId: Long?,
    val priceByn: String?,
    val pricePostfix: String?,
    val isBooking: Boolean,
)
