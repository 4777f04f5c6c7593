/*
 * Keeps one BookingCalendarCacheEntity in memory, or null: setCacheData replaces it, clear drops
 * it, and getCacheData returns whatever is held.
 */
package app.cachedata

import booking.cache.BookingCalendarCacheEntity

class CacheDataHolder {
    private var cacheData: BookingCalendarCacheEntity? = null

    fun clear() {
        cacheData = null
    }

    fun getCacheData(): BookingCalendarCacheEntity? = cacheData

    fun setCacheData(cacheData: BookingCalendarCacheEntity) {
        this.cacheData = cacheData
    }
}
