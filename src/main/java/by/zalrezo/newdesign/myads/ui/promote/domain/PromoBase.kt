/*
 * Base for promo plates that carry a remote image URL and ready-made strings instead of resources.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.theme2.ZalrezoColor as ColorInt

/**
 * Passes null icon, tint and text to MenuItem2 and forwards only the action and the enabled flag,
 * so the promo's own fields hold everything it displays.
 */
sealed class PromoBase(
    val imageUrl: String,
    val textString: String,
    val descriptionString: String,
    action: MyAdsBottomSheetAction,
    isEnabled: Boolean,
    val backgroundColor: ColorInt,
    val textColor: ColorInt): MenuItem2(
    icon = null,
    iconColor = null,
    text = null,
    action = action,
    isEnabled = isEnabled
)
