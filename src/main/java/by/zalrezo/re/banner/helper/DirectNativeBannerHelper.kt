/*
 * Loads one native ad at a time for the direct-native block and reports it through
 * OnNativeAdLoadedListener. A shared instance comes from get, and its NativeAdLoader is built on
 * the first loadBanner and then reused. Each loadBanner cancels any load in flight, installs a
 * fresh one-shot listener and sends a request built from the current filter and user values.
 */
package by.zalrezo.re.banner.helper

import android.annotation.SuppressLint
import android.content.Context
import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProvider
import by.zalrezo.re.banner.stub.StubFiltersInfoProvider
import by.zalrezo.re.banner.stub.StubUserInfoProvider
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.NativeImageAd
import timber.log.Timber

class DirectNativeBannerHelper(
	private val filtersInfoProvider: FiltersInfoProvider,
	private val userInfoProvider: UserInfoProvider
) {
	companion object {

		/**
		 * The singleton holds no Context itself; the loader it builds keeps the application Context
		 * of the first Context passed to loadBanner.
		 */
		@SuppressLint("StaticFieldLeak")
		private var INSTANCE: DirectNativeBannerHelper? = null

		fun dummyNativeBannerHelper() = DirectNativeBannerHelper(
			StubFiltersInfoProvider,
			StubUserInfoProvider
		)

		/**
		 * Returns the stored instance if there is one; otherwise it creates an instance from these
		 * providers and stores it, so providers passed in later calls are ignored.
		 */
		fun get(
			filtersInfoProvider: FiltersInfoProvider,
			userInfoProvider: UserInfoProvider
		) = INSTANCE ?: DirectNativeBannerHelper(filtersInfoProvider, userInfoProvider).also {
			INSTANCE = it
		}

	}

	interface OnNativeAdLoadedListener {

		fun onNativeAdLoaded(ad: NativeGenericAd)

		fun onError()

	}

	/**
	 * This is null until the first loadBanner and is never replaced afterwards, so the block ID
	 * and the Context stay fixed for the instance's lifetime.
	 */
	private var nativeAdLoader: NativeAdLoader? = null

	/**
	 * Uses the subcategory's hash code, so equal subcategory values give the same number.
	 */
	fun getNativeDirectID(): Int {
		return filtersInfoProvider.subCategory.hashCode()
	}

	fun loadBanner(context: Context, listener: OnNativeAdLoadedListener) {
		// The loader is created once, with the first Context's application Context, and reused for every later load.
		if (nativeAdLoader == null) {
			initNativeAdLoader(context)
		}
		nativeAdLoader?.let { loader ->
			loader.cancelLoading()
			// The cast to OnLoadListener? chooses one of the overloads of setNativeAdLoadListener,
			// since a bare null would not resolve to a single overload.
			loader.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
			// This listener covers content, app-install and image ads as well as failure. Each
			// callback detaches the listener before forwarding, so each load delivers at most one
			// result.
			loader.setNativeAdLoadListener(object : NativeAdLoader.OnImageAdLoadListener {
				override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
					loader.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
					listener.onNativeAdLoaded(nativeContentAd)
				}

				override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
					loader.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
					listener.onNativeAdLoaded(nativeAppInstallAd)
				}

				// The error goes only to the Timber log, and the caller receives a bare onError
				// with no details.
				override fun onAdFailedToLoad(adRequestError: AdRequestError) {
					Timber.e(adRequestError.toString())
					loader.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
					listener.onError()
				}

				override fun onImageAdLoaded(nativeImageAd: NativeImageAd) {
					loader.setNativeAdLoadListener(null as NativeAdLoader.OnLoadListener?)
					listener.onNativeAdLoaded(nativeImageAd)
				}
			})
			// The request is rebuilt on every load, so it uses the provider values current at that
			// moment.
			loader.loadAd(buildAdRequest())
		}
	}

	private fun initNativeAdLoader(context: Context) {
		val configuration = NativeAdLoaderConfiguration.Builder(BannerId.NATIVE_BLOCK_ID_DIRECT, true)
			.setImageSizes("medium")
			.build()

		// Using the application Context keeps this long-lived loader from holding an Activity.
		nativeAdLoader = NativeAdLoader(context.applicationContext, configuration)

	}

	private fun buildAdRequest(): AdRequest {
		// Category and subcategory are read once, so brand, type and filters are all looked up
		// with the same pair.
		val category = filtersInfoProvider.category
		val subCategory = filtersInfoProvider.subCategory
		// Empty values are dropped. For example, with subcategory, category and type set but no
		// brand, three tags are sent in that order.
		val keywords = mutableListOf(
			filtersInfoProvider.subCategoryValue,
			filtersInfoProvider.categoryValue,
			filtersInfoProvider.getBrandValue(category, subCategory),
			filtersInfoProvider.getTypeValue(category, subCategory)
		).filter { it.isNotEmpty() }

		// AdFox request parameters; the empty ones are sent as empty strings
		return AdRequest.builder()
			.withContextQuery(filtersInfoProvider.queryValue)
			.withAge(userInfoProvider.age ?: "")
			.withGender(userInfoProvider.gender ?: "")
			.withContextTags(keywords)
			.withParameters(
				mapOf(
					"adf_ownerid" to "YOUR_ADFOX_OWNER_ID",
					"adf_p1" to "YOUR_ADFOX_P1",
					"adf_p2" to "YOUR_ADFOX_P2",
					"adf_pt" to "b",
					"adf_pd" to "",
					"adf_pw" to "",
					"adf_pv" to "",
					"adf_prr" to "",
					"adf_pdw" to "",
					"adf_pdh" to "",
					"adf_puid16" to category.toString(),
					"adf_puid17" to subCategory.toString(),
					"adf_puid30" to filtersInfoProvider.region.toString(),
					"adf_puid31" to filtersInfoProvider.area.toString(),
					"adf_puid32" to userInfoProvider.accountType,
					"adf_puid35" to filtersInfoProvider.getFilters(category, subCategory)
				)
			)
			.build()
	}

}
