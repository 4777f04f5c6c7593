/*
 * Fetches the promo banner info and maps it to a promo item, returning null when the call fails,
 * when the response or its info is absent, or when mapping throws.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.vasapi.VasApi
import app.device.LocaleSource
import promo2.MyAdsVasPromoItem as VasPromoItem

class GetVasPromoInfoUseCase(
    private val vasApi: VasApi,
    private val appLocale: LocaleSource,
) {
    suspend fun getPromo(): VasPromoItem? {
        return vasApi.getVasPromos().mapCatching { response ->
            val info = response?.info ?: run {
                // This return exits getPromo itself, because mapCatching and run are inline.
                return null
            }

            VasPromoItem(
                text = info.name?.localizeString(appLocale) ?: "",
                imageUrl = info.params?.imageUrl,
                showWelcomeScreen = response.welcome?.isShow ?: false
            )
        }.getOrElse {
            null
        }
    }
}
