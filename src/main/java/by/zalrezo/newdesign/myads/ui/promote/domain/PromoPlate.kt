/*
 * Concrete promo plate whose promo-prefixed properties feed PromoBase one to one.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.ZalrezoColor as ColorInt

/**
 * Each value is stored twice, once under the promo-prefixed name and once under the base name;
 * data-class equals, hashCode and copy use only the promo-prefixed ones, and copy rebuilds the
 * base values from them.
 */
data class PromoPlate(
    val promoImageUrl: String,
    val promoTitle: String,
    val promoDescription: String,
    val promoAction: MyAdsBottomSheetAction,
    val promoIsEnabled: Boolean,
    val promoBackgroundColor: ColorInt,
    val promoTextColor: ColorInt
): PromoBase(
    imageUrl = promoImageUrl,
    textString = promoTitle,
    descriptionString = promoDescription,
    action = promoAction,
    isEnabled = promoIsEnabled,
    backgroundColor = promoBackgroundColor,
    textColor = promoTextColor
)
