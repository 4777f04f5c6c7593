/*
 * Injection contract for the shop screens. ShopFeatureFactory builds an injector from
 * UserProfileFeatureDependencies, and then each fragment passes itself to its matching inject
 * method. Because the class is abstract, a concrete injector can only come from a factory
 * implementation.
 */
package userprofile.shop.di

import by.zalrezo.userpofile.ui.shop.ShopFragment
import by.zalrezo.userpofile.ui.shop.about.AboutShopFragment
import by.zalrezo.userpofile.ui.shop.listing.ListingShopFragment
import ui.shop.reviews.ReviewsShopFragment

abstract class ShopFeatureInjector {

    abstract fun injectShop(shopFragment: ShopFragment)
    abstract fun injectAboutShop(aboutShopFragment: AboutShopFragment)
    abstract fun injectListingShop(listingShopFragment: ListingShopFragment)
    abstract fun injectReviewsShop(reviewsShopFragment: ReviewsShopFragment)

    interface ShopFeatureFactory {
        fun create(userProfileFeatureDependencies: UserProfileFeatureDependencies): ShopFeatureInjector
    }
}
