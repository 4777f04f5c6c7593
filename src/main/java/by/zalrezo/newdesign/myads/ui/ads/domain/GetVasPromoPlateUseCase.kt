/*
 * Fetches the localized config stored under the "promo-vas" key and maps it to a promo state with
 * the current locale, or returns null.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain

import app.device.LocaleSource
import app.myads.mapping.toBottomSheetState
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoBase

class GetVasPromoPlateUseCase(
    private val locale: LocaleSource,
    private val configRepository: LocalizedConfigRepository,
) {
    internal suspend fun getVasPromoPlate(): PromoBase? {
        // getOrNull turns a failed lookup into null, so the caller gets no plate instead of an
        // error.
        val config = configRepository.getConfig(VAS_PROMO_KEY).getOrNull()
        return config?.toBottomSheetState(locale)
    }

    companion object {
        private const val VAS_PROMO_KEY = "promo-vas"
    }
}
