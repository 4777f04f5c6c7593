/*
 * Declares the listing feature's dependency-injection entry point: its factory builds the
 * component from a ListingFeatureDependencies instance, and each inject method fills the injected
 * members of one fragment, widget, activity or custom view.
 */
package app.listing.di

import by.zalrezo.re.listing.ui.FullscreenStoriesActivity
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import by.zalrezo.re.listing.widget.MultiRegionWidget

interface ListingComponent {

    fun injectContentFragment(fragment: ListingContentFragment)

    fun injectMultiRegion(widget: MultiRegionWidget)

    fun injectFullscreenStories(activity: FullscreenStoriesActivity)

    fun injectCategoriesNavigator(view: CategoriesNavigatorView)

    interface ListingComponentFactory {

        fun create(
            dependencies: ListingFeatureDependencies
        ): ListingComponent
    }
}
