package app.vas.promo

import app.theme.AppColor
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

/**
 * Data class equality compares these constructor values; the inherited base properties hold the
 * same values, so they never differ from them.
 */
data class PromoPlate constructor(
    val promoImageUrl: String,
    val promoTitle: String,
    val promoDescription: String,
    val promoAction: PromoteActions,
    val promoIsEnabled: Boolean,
    val promoBackgroundColor: AppColor,
    val promoTextColor: AppColor
) : PromoPlateBase(promoImageUrl, promoTitle, promoDescription, promoAction, promoIsEnabled, promoBackgroundColor, promoTextColor)
