/*
 * Builds argument Bundles that carry a description URL for the bundle account and payment screens.
 * It also decides whether an ad qualifies for a promotion check.
 */
package se.alvotia.belarus.vas.limits

import android.os.Bundle

import by.zalrezo.re.core.backend.BackendParams

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import se.alvotia.belarus.models.entity.AdE
import se.alvotia.belarus.models.enums.Status
import se.alvotia.belarus.utils.PreferencesUtils

object BundleAds {

    val BUNDLES_INFO_URL = BackendParams.BUNDLES_INFO_URL

    private val BUNDLES_ACCOUNT_URL = BackendParams.BUNDLES_ACCOUNT_URL

    private val BUNDLES_PAYMENTS_URL = BackendParams.BUNDLES_PAYMENTS_URL

    @JvmStatic
    fun getBundleAdsArgs(): Bundle {
        return Bundle().apply {
            putString("key_description_url", BUNDLES_ACCOUNT_URL)
        }
    }

    @JvmStatic
    fun getBundlePaymentsArgs(category: Long? = null, subcategory: Long? = null): Bundle {
        return Bundle().apply {
            val url = BUNDLES_PAYMENTS_URL.toHttpUrlOrNull()!!.newBuilder()
                    .apply {
                        category?.let { addQueryParameter("cat", category.toString()) }
                        subcategory?.let { addQueryParameter("subcat", subcategory.toString()) }
                    }
                    .build()
                    .toString()
            putString("key_description_url", url)
        }
    }

    @JvmStatic
    fun isNeedCheckPromote(ad: AdE): Boolean {
        return !ad.isCompanyAd && ad.isMy(PreferencesUtils.getAccountID())
                && ad.adStatus != Status.active && ad.slotId == null
    }

    @JvmStatic
    fun isNeedCheckPromoteMyAd(ad: AdE): Boolean {
        return !ad.isCompanyAd && ad.adStatus != Status.active && ad.slotId == null
    }
}
