/*
 * Describes an order as a status plus one entry per booked day, from which the advert id, the date
 * range and acceptance are derived.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
class Order(
    @Json(name = "status") val status: String? = null,
    @Json(name = "items") val items: List<OrderDay> = emptyList()
) {

  val adId: Long? get() = items.firstOrNull()?.adId

  val dateStart: LocalDate? by lazy { items.minByOrNull { it.date }?.date }
  /**
   * The end is exclusive: the latest item's date plus one day. With no items, both dates are null.
   */
  val dateEnd: LocalDate? by lazy { items.maxByOrNull { it.date }?.date?.plusDays(1L) }

  val isAccepted: Boolean get() = status == "created" || status == "approved"
}
