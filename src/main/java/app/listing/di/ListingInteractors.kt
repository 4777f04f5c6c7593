/*
 * Turns an unordered set of content interactors into a list ordered by a fixed priority table of
 * concrete classes. sortInteractors compares each pair by the position of its runtime class in
 * that table. Kotlin's sortedWith is stable, so interactors that tie keep the set's iteration
 * order.
 */
package app.listing.di

import by.zalrezo.re.listing.data.interactor.content.ContentInteractor
import by.zalrezo.re.listing.data.interactor.content.FashionBlockTabsInteractor
import by.zalrezo.re.listing.data.interactor.content.ListingBannerInteractor
import by.zalrezo.re.listing.data.interactor.content.ListingCategoriesNavigatorInteractor
import by.zalrezo.re.listing.data.interactor.content.ListingStoriesInteractor
import by.zalrezo.re.listing.data.interactor.content.MapWidgetItemInteractor
import by.zalrezo.re.listing.data.interactor.content.BookingPromoInteractor
import by.zalrezo.re.listing.data.interactor.content.RecentAdvertsInteractor
import by.zalrezo.re.listing.data.interactor.content.RecommendationTabsInteractor
import by.zalrezo.re.listing.data.interactor.content.RegionBannerStep
import by.zalrezo.re.listing.data.interactor.content.SplitTabsInteractor
import by.zalrezo.re.listing.data.interactor.content.TravelingPromoStep
import kotlin.reflect.KClass

interface ListingInteractors {

    companion object InteractorOrdering {

        /**
         * Define order of interactions. Lower - on top.
         * All unspecified interactions respecting DI order.
         */
        private val order = listOf(
            ListingStoriesInteractor::class,
            RecommendationTabsInteractor::class,
            MapWidgetItemInteractor::class,
            BookingPromoInteractor::class,
            TravelingPromoStep::class,
            RegionBannerStep::class,
            FashionBlockTabsInteractor::class,
            ListingBannerInteractor::class,
            SplitTabsInteractor::class,
            RecentAdvertsInteractor::class,
            ListingCategoriesNavigatorInteractor::class
        )

        /**
         * Returns a new list and leaves the input set unchanged. Example: ListingStoriesInteractor
         * has index 0 and RecommendationTabsInteractor index 1, so stories comes first.
         */
        fun sortInteractors(interactors: Set<ContentInteractor>): List<ContentInteractor> {
            return interactors.sortedWith(InteractorComparator(order))
        }

        private class InteractorComparator(
            private val interactorOrder: List<KClass<out ContentInteractor>>
        ) : Comparator<ContentInteractor> {

            override fun compare(o1: ContentInteractor, o2: ContentInteractor): Int {
                // indexOf matches the exact runtime class, so a subclass of a listed class, or any
                // unlisted class, gets -1 and sorts ahead of every listed interactor.
                return interactorOrder.indexOf(o1::class).compareTo(interactorOrder.indexOf(o2::class))
            }
        }
    }
}
