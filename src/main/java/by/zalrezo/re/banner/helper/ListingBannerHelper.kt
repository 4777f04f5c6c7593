/*
 * Builds the ad request for listing banners from the current filter state and the user profile.
 * The free-text query becomes the context query, and the non-empty subcategory, category, brand
 * and type labels become context tags. The filter ids, account type, price and filter string go in
 * as named parameters.
 */
package by.zalrezo.re.banner.helper

import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider
import by.zalrezo.re.banner.stub.StubUserInfoProvider

import com.yandex.mobile.ads.AdRequest

class ListingBannerHelper(private val filtersInfoProvider: FiltersInfoProvider, private val userInfoProvider: UserInfoProvider) {

    /**
     * Category and subcategory are read once and reused, so the tags and parameters describe the
     * same pair. Example: subCategoryValue "", categoryValue "Cars", brand "Audi" and type "" give
     * the tags ["Cars", "Audi"], in that order.
     */
    fun buildAdRequest(): AdRequest {
        val category = filtersInfoProvider.category
        val subCategory = filtersInfoProvider.subCategory

        val contextTags = mutableListOf(
            filtersInfoProvider.subCategoryValue,
            filtersInfoProvider.categoryValue,
            filtersInfoProvider.getBrandValue(category, subCategory),
            filtersInfoProvider.getTypeValue(category, subCategory))
            .filter { contextTag -> contextTag.isNotEmpty() }

        val adRequestBuilder = AdRequest.builder().withContextQuery(filtersInfoProvider.queryValue)
            .withContextTags(contextTags)
            .withAge(userInfoProvider.age ?: "")
            .withGender(userInfoProvider.gender ?: "")
            .withParameters(
                mapOf(
                    "adf_puid16" to category.toString(),
                    "adf_puid17" to subCategory.toString(),
                    "adf_puid30" to filtersInfoProvider.region.toString(),
                    "adf_puid31" to filtersInfoProvider.area.toString(),
                    "adf_puid32" to userInfoProvider.accountType,
                    "adf_puid34" to filtersInfoProvider.price,
                    "adf_puid35" to filtersInfoProvider.getFilters(category, subCategory)
                )
            )
        return adRequestBuilder.build()
    }

    companion object {
        /**
         * Returns an AvBannerHelper backed by StubUserInfoProvider, not a ListingBannerHelper.
         */
        fun dummyAdBannerHelper(): AvBannerHelper = AvBannerHelper(StubUserInfoProvider)
    }
}
