/*
 * Picks which prebuilt rule set a listing uses from its display view and filter. Each set is built
 * on first use without synchronization, so the selector is meant for one thread. A set is built at
 * most once per selector, and later calls return that same instance with any shift offsets it has
 * changed.
 */
package banner.placement

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.DisplayView

class PlacementSelector {
    val setA by lazy(LazyThreadSafetyMode.NONE) { PlacementSetD.buildRules() }
    val setB by lazy(LazyThreadSafetyMode.NONE) {
        PlacementSetC.buildPlacements()
    }
    val setC by lazy(LazyThreadSafetyMode.NONE) {
        PlacementSetB.buildPlacements()
    }
    val setD by lazy(LazyThreadSafetyMode.NONE) { DefaultBannerLayout.build() }
    val setE by lazy(LazyThreadSafetyMode.NONE) { DefaultPlacements.buildRules() }
    val setF by lazy(LazyThreadSafetyMode.NONE) { BannerLayoutConfig.buildLayout() }

    fun selectSet(displayView: DisplayView, filter: Filter): PositionListBuilder {
        // This check runs first, so a main category overrides both the view and the booking
        // checks.
        if (Filters.Categories.isMainCategory(filter.getParentCategoryId(), filter.categoryId)) {
            return setF
        }
        if (displayView == DisplayView.VERTICAL) {
            return if (Filters.Categories.isSpecialCategory(filter.getParentCategoryId())) {
                setC
            } else {
                setB
            }
        } else {
            // Booking is checked only for views other than VERTICAL.
            return if (filter.isBookingEnabled) {
                setE
            } else {
                when (filter.getParentCategoryId()) {
                    // Parent category 1000 gets setD only when the view is not vertical and
                    // booking is off.
                    1000L -> {
                        setD
                    }
                    else -> {
                        setA
                    }
                }
            }
        }
    }
}
