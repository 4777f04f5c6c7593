/*
 * Builds a Yandex Mobile Ads AdRequest from an advert's category, type and brand and from the
 * user's age, gender and account type. Category, subcategory, region and area are converted with
 * toString and sent with account type, price and filters as AdFox puid parameters.
 */
package by.zalrezo.re.banner.helper

import by.zalrezo.re.banner.provider.AdvertInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider
import by.zalrezo.re.banner.stub.StubUserInfoProvider
import com.yandex.mobile.ads.AdRequest

class AvBannerHelper(private val userInfoProvider: UserInfoProvider) {

	companion object {
		fun dummyAdBannerHelper(): AvBannerHelper = AvBannerHelper(StubUserInfoProvider)
	}


	fun buildAdRequest(advertInfoProvider: AdvertInfoProvider): AdRequest {
		// Empty strings are dropped; for example, an advert with no brand sends only its category
		// and type as context tags.
		val keywords = mutableListOf(
			advertInfoProvider.categoryValue,
			advertInfoProvider.typeValue,
			advertInfoProvider.brandValue
		).filter { it.isNotEmpty() }

		return AdRequest.builder()
			.withContextTags(keywords)
			.withAge(userInfoProvider.age ?: "")
			.withGender(userInfoProvider.gender ?: "")
			.withParameters(
				mapOf(
					"adf_puid16" to advertInfoProvider.category.toString(),
					"adf_puid17" to advertInfoProvider.subCategory.toString(),
					"adf_puid30" to advertInfoProvider.region.toString(),
					"adf_puid31" to advertInfoProvider.area.toString(),
					"adf_puid32" to userInfoProvider.accountType,
					"adf_puid34" to advertInfoProvider.price,
					"adf_puid35" to advertInfoProvider.filters
				)
			)
			.build()

	}
}
