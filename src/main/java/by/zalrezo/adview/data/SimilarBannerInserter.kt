/*
 * Puts ad banners at fixed one-based positions in a list of similar adverts. Each banner is added
 * only if its position fits within the original list length, and each inserted copy carries the
 * given ads helper.
 */
package by.zalrezo.adview.data

import adview.model.AdContent
import adview.model.ListingAdvertItem
import app.ads2.AdsDependencies
import by.zalrezo.re.banner.utils.BannerType

class SimilarBannerInserter {

    companion object {
        /**
         * Positions must stay in ascending order: each insertion shifts later items, so a position
         * counts slots in the list that already holds the earlier banners.
         */
        private val BANNERS_BY_POSITION = mapOf(
            3 to AdContent.Banner(BannerType.NATIVE, "R-M-0000000-17"),
            9 to AdContent.Banner(BannerType.BANNER, "R-M-0000000-19"),
            15 to AdContent.Banner(BannerType.NATIVE, "R-M-0000000-18"),
            22 to AdContent.Banner(BannerType.BANNER, "R-M-0000000-20"),
            27 to AdContent.Banner(BannerType.NATIVE, "R-M-0000000-18")
        )
    }

    fun insertBanners(
        similarItems: List<ListingAdvertItem>,
        bannerHelper: AdsDependencies
    ): List<AdContent> {
        val resultList = similarItems.toMutableList<AdContent>()
        val maxPosition = similarItems.size

        // With 10 items, only positions 3 and 9 qualify. Banners go to indexes 2 and 8, giving 12
        // entries. The index never exceeds the current size, because the list only grows.
        BANNERS_BY_POSITION.forEach { (position, item) ->
            if (position <= maxPosition) {
                resultList.add(
                    position - 1,
                    item.copy(helper = bannerHelper)
                )
            }
        }

        return resultList
    }
}
