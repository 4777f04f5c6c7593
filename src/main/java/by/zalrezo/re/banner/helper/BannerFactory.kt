/*
 * Hands out banner helpers that all share this factory's filters and user providers.
 */
package by.zalrezo.re.banner.helper

import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider

class BannerFactory(
	private val filtersInfoProvider: FiltersInfoProvider,
	private val userInfoProvider: UserInfoProvider
) {

	enum class Type {
		NATIVE, NATIVE_DIRECT, _300
	}

	/**
	 * Returns the process-wide DirectNativeBannerHelper, so the providers passed here matter only
	 * if no instance exists yet.
	 */
	fun getNativeDirectHelper(): DirectNativeBannerHelper {
		return DirectNativeBannerHelper.get(filtersInfoProvider, userInfoProvider)
	}

	/**
	 * Each call creates a new helper.
	 */
	fun getNativeHelper(blockId: String): NativeBannerHelper {
		return NativeBannerHelper(blockId, filtersInfoProvider, userInfoProvider)
	}

	fun get300Helper(): ListingBannerHelper {
		return ListingBannerHelper(filtersInfoProvider, userInfoProvider)
	}
}
