/*
 * Gives PromoPlateBase a data-class form with equals, hashCode and copy over all seven values.
 * Each promo-prefixed property is passed straight to the base, so it always equals its base
 * counterpart, for example promoTitle and textString.
 */
package app.vas.promo

import app.theme2.ZalrezoColor
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions

data class PromoPlate constructor(
    val promoImageUrl: String,
    val promoTitle: String,
    val promoDescription: String,
    val promoAction: PromoteActions,
    val promoIsEnabled: Boolean,
    val promoBackgroundColor: ZalrezoColor,
    val promoTextColor: ZalrezoColor
) : PromoPlateBase(promoImageUrl, promoTitle, promoDescription, promoAction, promoIsEnabled, promoBackgroundColor, promoTextColor)
