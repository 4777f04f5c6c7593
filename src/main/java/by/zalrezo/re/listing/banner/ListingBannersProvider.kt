package by.zalrezo.re.listing.banner

import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.utils.BannerType
import by.zalrezo.re.listing.ui.data.ListingItem
import java.util.UUID

/**
 * Слой настраиваемы параметров показа рекламных баннеров.
 */
class ListingBannersProvider(
        /**
         * Интервал показа баннеров.
         *
         * То есть баннер показыватется каждые BANNER_INTERVAL объявлений
         */
        private val BANNER_INTERVAL: Int = DEFAULT_BANNER_INTERVAL,
        private val STARTING_POS: Int = DEFAULT_INTERVAL_STARTING_POS
) {

    /**
     * Fixed banner positions run up to DEFAULT_INTERVAL_STARTING_POS; interval banners are only
     * placed after all fixed ones are used up.
     */
    companion object {
        const val DEFAULT_BANNER_INTERVAL = 15
        const val DEFAULT_INTERVAL_STARTING_POS = 83
    }
    /**
     * Позиция баннера в предыдущей выдаче.
     */
    private var bannerPos = 0

    /**
     * Остаток объявлений после вставки последнего баннера.
     */
    private var remainder = 0

    /**
     * Cуммарное количество объявлений
     */
    private var currentTotal = 0

    /**
     * Мапа фиксированных баннеров
     */
    lateinit var fixedBanners: MutableMap<Int, ListingItem.BannerItem>

    init {
        initDefaultValues()
    }

    /**
     * Вставляет баннеры в очередную выдачу объявлений на экране листинга.
     *
     * @param pendingAds обьявления, которые нужно показать или добавить в адаптер
     * @param total      используется для вычисления идентификатора интервальных баннеров
     *
     * @return объявления выдачи со вставленными баннерами
     */
    fun insertBanners(pendingAds: List<ListingItem>, total: Int): List<ListingItem> {
        var endIndex = 0
        var got = pendingAds.size
        val insertPos = pendingAds.toMutableList()

        // The iterator is taken before the loop, and removal goes through it so the map can shrink
        // while it is being walked.
        val fixedIterator = fixedBanners.iterator()
        // Fixed keys are absolute positions, so previousTotal turns them into indexes within this
        // page: key 8 with previousTotal 0 lands at index 7.
        val previousTotal = currentTotal
        currentTotal += got
        // The do-while(false) runs once; the labelled break lets it skip the fixed-banner step.
        some@ do {
            // Все фиксированные баннеры уже вставлены
            if (currentTotal > DEFAULT_INTERVAL_STARTING_POS && fixedBanners.isEmpty()) {
                break@some
            }
            /**
             * Вставляем фиксированные баннеры, позиции которых не превышают общее количество элементов.
             */
            fixedIterator.forEach {
                if (it.key <= currentTotal) {
                    val value = fixedBanners[it.key]
                    fixedIterator.remove()
                    if (value != null) {
                        insertPos.add(it.key - previousTotal - 1, value)
                        // Each inserted banner counts toward currentTotal, so later keys and the
                        // interval threshold take it into account.
                        currentTotal++
                    }
                }
            }
        /**
         * Если фиксированных баннеров больше не осталось, то выставляем порог вставки
         * баннеров на конец текущей выдачи с учетом добавленных баннеров.
         */
            if (fixedBanners.isEmpty()) {
                // Once the last fixed banner is placed, interval counting starts at position
                // DEFAULT_INTERVAL_STARTING_POS. For example, with got 20 and currentTotal 90,
                // endIndex is 20 - 7 + 1 = 14, and got becomes 7 items past that point.
                endIndex = got - (currentTotal - DEFAULT_INTERVAL_STARTING_POS) + 1
                got = currentTotal - DEFAULT_INTERVAL_STARTING_POS
            }
        } while (false)
        /**
         * Если фиксированных баннеров больше нет, то расчитываем позиции вставки баннеров.
         */
        if (fixedBanners.isEmpty()) {
            // Pages too short to reach the next interval only carry their count forward in
            // remainder.
            if (got + remainder < (BANNER_INTERVAL - 1)) {
                remainder = got
            } else {
                (1..(got + remainder) / (BANNER_INTERVAL - 1)).forEach {
                    // The spacing step is BANNER_INTERVAL - 1 ads plus one banner. With an
                    // interval of 15, remainder 0 and endIndex 0, banners land at indexes 14, 29
                    // and so on.
                    bannerPos = BANNER_INTERVAL * it - remainder - 1 + endIndex
                    // The banner id mixes its index with total / BANNER_INTERVAL, so ids differ
                    // between pages.
                    insertPos.add(bannerPos, ListingItem.BannerItem((bannerPos + total / BANNER_INTERVAL).toString(), BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_GENERAL, null, UUID.randomUUID()))
                }
                // Ads left after the last interval banner carry over, so spacing stays even across
                // pages.
                remainder = (got + remainder) % (BANNER_INTERVAL - 1)
            }
        }
        return insertPos
    }

    /**
     * This must be called for a fresh listing; otherwise the fixed banners already used stay
     * removed and the counters keep growing.
     */
    fun reset() {
        initDefaultValues()
    }

    private fun initDefaultValues() {
        bannerPos = 0
        remainder = 0
        currentTotal = 0
        // The map is rebuilt on every reset because insertBanners removes its entries as banners
        // are placed.
        fixedBanners = mutableMapOf(
                3 to ListingItem.BannerItem("3", BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_DIRECT, null, UUID.randomUUID()),
                8 to ListingItem.BannerItem("8", BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_GENERAL, null, UUID.randomUUID()),
                23 to ListingItem.BannerItem("23", BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_GENERAL, null, UUID.randomUUID()),
                38 to ListingItem.BannerItem("38", BannerType.BANNER_300_250, BannerId.BANNER_BLOCK_ID_38, null, UUID.randomUUID()),
                53 to ListingItem.BannerItem("53", BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_GENERAL, null, UUID.randomUUID()),
                60 to ListingItem.BannerItem("60", BannerType.BANNER_300_250, BannerId.BANNER_BLOCK_ID_60, null, UUID.randomUUID()),
                DEFAULT_INTERVAL_STARTING_POS to ListingItem.BannerItem("83", BannerType.NATIVE, BannerId.NATIVE_BLOCK_ID_GENERAL, null, UUID.randomUUID())
        )
    }
}
