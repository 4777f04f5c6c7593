package flags

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.PromoPopupConfig

/**
 * The my-ads promo popup from the remote config: offered while it has been shown fewer times than
 * its showCount.
 */
class MyAdsFeatureFlags(
    private val features: MyAdsFeatures,
) {

    fun getPromoPopupConfig(): PromoPopupConfig? {
        val config = FeatureToggles.PROMO_POPUP_CONFIG.value ?: return null
        return config.takeIf { features.getPromoPopupShowCount(it.id) < it.showTime }
    }

    fun markPromoPopupShown(id: String) {
        features.setPromoPopupShowCount(id, features.getPromoPopupShowCount(id) + 1)
    }
}
