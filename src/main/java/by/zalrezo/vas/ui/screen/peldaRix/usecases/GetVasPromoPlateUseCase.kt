/*
 * Reads the "promo-vas" remote config entry and maps it to a promo plate for the current locale,
 * returning null when the config result holds no value.
 */
package by.zalrezo.vas.ui.screen.peldaRix.usecases

import by.zalrezo.vas.remoteconfig.GetConfigRepository
import app.device.LocaleSource
import app.promote.toPromoteUiModel
import app.vas.promo.PromoPlateBase

class GetVasPromoPlateUseCase(
    private val locale: LocaleSource,
    private val configRepository: GetConfigRepository
) {

    internal suspend fun getVasPromoPlate(): PromoPlateBase? {
        return configRepository.getConfig("promo-vas")
            .getOrNull()
            ?.let { it.toPromoteUiModel(locale) }
    }

    companion object
}
