/*
 * Defines basket storage keyed by advert ID. It covers adding an item directly or through a
 * returned Job, removing one, reading or observing items, observing the basket id and building a
 * basket link.
 */
package by.zalrezo.basket

import by.zalrezo.analytics.entity.AnalyticsAdvert
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BasketRepository {

    fun addToBasket(adID: Long, analyticsAdvert: AnalyticsAdvert)
    fun addToBasketAsync(adID: Long, analyticsAdvert: AnalyticsAdvert): Job

    fun removeFromBasket(adID: Long, analyticsAdvert: AnalyticsAdvert?)

    fun getBasketLink(basketID: String): String

    fun observeItem(adID: Long): Flow<Item?>

    fun getItem(adID: Long): Item?

    fun observeItems(): Flow<List<Item>>

    fun observeBasketId(): StateFlow<String?>

    fun clear()

    /**
     * One basket entry per advert, with its count and a loading flag.
     */
    data class Item(
        val adID: Long,
        val count: Long,
        val isLoading: Boolean
    )
}
